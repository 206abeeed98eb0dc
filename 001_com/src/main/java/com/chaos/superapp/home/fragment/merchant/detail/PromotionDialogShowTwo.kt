/*
 * Action that ignores its Unit argument and opens the fragment's promotion dialog with its
 * captured coupon list.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import com.chaos.superapp.user.model.CouponBean

internal class PromotionDialogShowTwo(private val fragment:CartSubmitFragment,private val coupons: List<CouponBean>):Function1<Unit,Unit>{
    override fun invoke(p1: Unit) {
        fragment.showPromotionDialog(coupons)
    }
}
