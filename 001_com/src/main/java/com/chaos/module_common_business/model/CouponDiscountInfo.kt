/*
 * Holds one coupon's amounts, name, number, type and dates as a plain data record.
 */
package com.chaos.module_common_business.model

/**
 * couponAmt, discountAmt, effectiveDate and expireDate have no defaults and must be passed, though
 * any may be null.
 */
data class CouponDiscountInfo(
    val couponAmt: Price?,
    val couponName: String? = "",
    val couponNo: String? = "",
    val couponType: String? = "",
    val createTime: String? = "",
    val discountAmt: Price?,
    val effectiveDate: String?,
    val expireDate: String?
)
