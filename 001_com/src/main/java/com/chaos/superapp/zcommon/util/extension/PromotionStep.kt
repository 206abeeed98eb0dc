/*
 * Holds one promotion tier with its coupon; only usedDiscount can change after construction.
 */
package com.chaos.superapp.zcommon.util.extension

import com.chaos.module_common_business.model.CouponBeanV2

data class PromotionStep(
    val threshold: Double,
    val discount: Double,
    val coupon: CouponBeanV2,
    val adaptedTotal: Double,
    var usedDiscount: Double = 0.0
)
