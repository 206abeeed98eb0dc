/*
 * Refresh callback that ignores the data it gets and posts a RefreshOrderListEvent on the default
 * EventBus.
 */
package com.chaos.module_supper.order.ui

import com.chaos.module_common_business.event.RefreshOrderListEvent
import com.chaos.module_common_business.util.IRefreshPage

import org.greenrobot.eventbus.EventBus

internal class PayRefreshCallback : IRefreshPage<Any> {
    override fun refresh(datas: Any) {
        EventBus.getDefault().post(RefreshOrderListEvent(""))
    }
}
