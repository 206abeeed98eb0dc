/*
 * Wraps the fragment's promotion dialog as a (Unit) -> Unit callback, fixing the coupon list at
 * construction so every call shows those coupons.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import com.chaos.superapp.user.model.CouponBean

/** Lambda: (Unit) -> Unit — showPromotionDialog */
internal class ShowPromotionDialogAction(
    private val fragment: CartSubmitFragment,
    private val coupons: List<CouponBean>,
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        fragment.showPromotionDialog(coupons)
    }
}
