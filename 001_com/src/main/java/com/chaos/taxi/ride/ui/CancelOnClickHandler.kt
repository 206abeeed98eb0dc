/*
 * Handles the cancel check: after hiding the loading dialog, it offers cancel coupons if there are
 * any, otherwise it cancels the ride at once.
 */
package com.chaos.taxi.ride.ui

import com.chaos.taxi.order.model.BannerCouponBean
import com.chaos.taxi.ride.model.CancelBean

internal class CancelOnClickHandler(
        private val owner: TaxiRideFragment
) : (CancelBean?) -> Unit {

    override fun invoke(it: CancelBean?) {
        owner.dismissLoadingDialog()
        // A null bean counts as empty and goes to the cancel branch.
        if (!it?.couponInfoList.isNullOrEmpty()) {
            // 显示取消订单优惠券的弹窗
            owner.showActivityDialog(BannerCouponBean(it?.couponInfoList, 1))
        } else {
            owner.cancelRider(owner.orderNo, it)
        }
    }
}
