/*
 * Wraps the per-business-line coupon counts as one list.
 */
package com.chaos.module_supper.mine.model

data class  CouponCountListBean(
    var coupon: MutableList<CouponCountList>
)
