/*
 * Refresh hook that ignores its argument and posts a RefreshOrderListEvent on the default
 * EventBus, so subscribed order lists can reload.
 */
package com.chaos.module_supper.order.ui

import com.chaos.module_common_business.event.RefreshOrderListEvent
import com.chaos.module_common_business.util.IRefreshPage
import org.greenrobot.eventbus.EventBus

/**
 * 刷新订单列表函数类
 */
class RefreshOrderListOnPay internal constructor() : IRefreshPage<Any> {
    override fun refresh(datas: Any) {
        EventBus.getDefault().post(RefreshOrderListEvent(""))
    }
}
