/*
 * Holds a code and errorCode, plus per-coupon WMOnceCoupon results that default to empty but may
 * also be null.
 */
package com.chaos.module_common_business.model

data class WMReceiveAllCoupon(
    val code: String,
    val errorCode: String,
    var couponResult:List<WMOnceCoupon>? = emptyList()
)
