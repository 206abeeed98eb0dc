/*
 * Platform coupon with a title, a code and an optional discount price.
 */
package com.chaos.module_shop.main.model

import com.chaos.module_common_business.model.Price

data class PlatformCoupon(
    val title: String,
    val code: String,
    val discount: Price?
)
