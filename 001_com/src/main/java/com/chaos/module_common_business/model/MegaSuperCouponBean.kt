/*
 * Describes a mega coupon's identifiers, discount, threshold, expiry and original AmountBean;
 * discount, threshold and amount default to null, the other fields to empty strings.
 */
package com.chaos.module_common_business.model

data class MegaSuperCouponBean(
    var megaCouponNo: String?             = "",
    var megaCouponName: String?           = "",
    var megaCouponCode: String?           = "",
    var megaCouponDiscount: String?       = null,
    var megaCouponThreshold: String?      = null,
    var expireDate: String?               = "",
    var originalCouponAmount: AmountBean? = null
)
