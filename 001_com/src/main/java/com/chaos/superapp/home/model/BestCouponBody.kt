/*
 * Holds a store order's amounts, activity numbers with their discount amounts, and a chosen coupon
 * in one mutable object.
 */
package com.chaos.superapp.home.model

import androidx.collection.ArrayMap

/**
 * Amounts are kept as strings, and every field has a default, so an empty instance can be built
 * and then filled in.
 */
data class BestCouponBody(
    var storeNo: String = "",
    var merchantNo: String = "",
    var totalOriginPrice: String = "",
    var amount: String = "",
    var packingAmt: String = "",
    var activityNos: ArrayList<String> = ArrayList(),
    var activityMap: ArrayMap<String, String> = ArrayMap(),
    var activityDiscountAmount: ArrayMap<String, Double> = ArrayMap(),
    var useVoucherCoupon: Boolean? = false,
    var couponOrderNo: String? = "",
    var couponNo: String? = "",
    var limitMarketTypes: List<Int>? = null
)
