/*
 * Opens the order feedback page through the router when invoked, passing the order number together
 * with the service and finish times given at construction.
 */
package com.chaos.superapp.order.adapter

import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.model.OrderDetailBean

/**
 * @Description: 吐槽
 */

internal class FeedbackOrderNavigation(
    val item: OrderDetailBean,
    val serviceTime: Long,
    val finishTime: Long,
    val type: String
) : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        // hasPost is false only when type is exactly "ST001"; any other type, including an empty
        // one, sends true.
        RouterUtil.navigateTo(
            ARouter.getInstance().build("/discover/order_feedback")
                .withString("orderNo", item.orderInfo.orderNo)
                .withLong(
                    "serviceTime",
                    serviceTime
                )
                .withLong("finishTime", finishTime)
                .withBoolean("hasPost", type != "ST001")
        )
    }
}
