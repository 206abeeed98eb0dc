/*
 * Top-level string coupon-type codes, exposed to Java as CouponBeanKt statics.
 */
@file:JvmName("CouponBeanKt")

package com.chaos.module_shop.more.model

val COUPONTYPE_DISCOUNT = "13" //折扣券
val COUPONTYPE_FULL_REDUCTION = "14" //满减
val COUPONTYPE_CASH = "15" // 可当现金的券
