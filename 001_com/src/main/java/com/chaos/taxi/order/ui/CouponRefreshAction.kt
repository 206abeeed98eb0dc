/*
 * Passes a coupon list, copied into a mutable list, to the fragment's coupon popup; nothing
 * happens while the popup is null.
 */
package com.chaos.taxi.order.ui

import com.chaos.taxi.order.model.PostCouponResponse

class CouponRefreshAction(
    private val fragment: TaxiOrderFragment
): (List<PostCouponResponse>) -> Unit {
    override fun invoke(couponList: List<PostCouponResponse>) {
        fragment.couponListPopWindow?.onRefresh(couponList.toMutableList())
    }
}
