/*
 * Holds two coupon counts as nullable strings, each defaulting to an empty string.
 */
package com.chaos.module_common_business.model

data class UserCouponCountBean(
    val couponCount: String? = "",
    val yumnowCouponCount: String? = ""
)
