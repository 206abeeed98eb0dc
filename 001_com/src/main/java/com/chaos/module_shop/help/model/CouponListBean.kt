/*
 * Holds one coupon's amount, type, title, code and number as a mutable value class.
 */
package com.chaos.module_shop.help.model

import com.chaos.module_common_business.model.Price

/**
 * Only couponMoney has a default, so the other four fields must be passed.
 */
public data class CouponListBean(
    var couponMoney: Price? = null,
    var couponType:Int,
    var couponTitle: String,
    var couponCode:String,
    var couponNo:String,
)
