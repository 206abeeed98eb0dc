/*
 * Opens the order feedback detail page through the router when invoked as a Unit callback, passing
 * the bound order's order number as the only extra.
 */
package com.chaos.superapp.order.adapter

import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.model.OrderDetailBean

internal class FeedbackDetailNavigation(
    val item: OrderDetailBean,
) : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        RouterUtil.navigateTo(
            ARouter.getInstance().build("/discover/order_feedback/detail")
                .withString("orderNo", item.orderInfo.orderNo)
        )
    }
}
