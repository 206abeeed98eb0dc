/*
 * Serializable coupon input where num is a String and only sp may be omitted.
 */
package com.chaos.module_shop.order.model

import java.io.Serializable

data class InitCouponParam(
    var num: String,
    var skuId: String,
    var sp: String? = null,
    var productId: String
): Serializable
