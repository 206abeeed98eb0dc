/*
 * Opens one of two reservation routes for the fragment's order number, depending on whether the
 * order already has a reservation.
 */
package com.chaos.module_groupon.order.ui

import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.model.GroupOrderDetailBean

internal class FillDataOpenReserve(
    private val orderDetail: GroupOrderDetailBean,
    private val fragment: GroupOrderDetailFragment
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        // When reservation is true, the detail route is opened; otherwise the reserve route is
        // opened, which also receives the store number.
        if (orderDetail.reservation) {
            RouterUtil.navigateTo(com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/group/order_reserve_detail")
                .withString("orderNo", fragment.orderNo))
        } else {
            RouterUtil.navigateTo(com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/group/order_reserve")
                .withString("orderNo", fragment.orderNo)
                .withString("storeNo", orderDetail.merchantInfo?.storeNo))
        }
    }
}
