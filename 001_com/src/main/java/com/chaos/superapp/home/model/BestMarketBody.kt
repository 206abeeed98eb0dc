/*
 * Holds a coupon's number and amount plus several per-category discount figures; every field has a
 * default, so an empty instance can be built.
 */
package com.chaos.superapp.home.model

data class BestMarketBody(var couponNo: String="",
                          var limitMarketTypes: List<Int>?=null,
                          var couponAmount: Double=0.0,
                          var sop: Double=0.0,
                          var storeProduct: Double=0.0,
                          var storeFirstOrder: Double=0.0,
                          var storeFullReduction: Double=0.0
)
