/*
 * Holds one order's fields in a single mutable value: address, item list, store and merchant
 * numbers, payment method, discount amounts, customer coordinates and delivery options.
 */
package com.chaos.superapp.home.model

/**
 * Every property has a default, so an instance can be built with no arguments and filled in
 * afterwards. Amounts and coordinates are kept as strings. Only orderExchangeCurrency,
 * limitMarketTypes and userIndependentDeliveryFee accept null.
 */
data class OrderSubBean(
    var addressNo: String = "",
    var commodityInfoList: ArrayList<CommodityInfo> = ArrayList(),
    var deliveryTimelinessType: String = "",
    var totalDiscountAmount: String = "",
    var eta: String = "",
    var loginName: String = "",
    var merchantId: String = "",
    var merchantNo: String = "",
    var paymentMethod: String = "",
    var remark: String = "",
    var storeId: String = "",
    var storeNo: String = "",
    var activityNos: List<String> = emptyList(),
    var speedDelivery: Boolean = false,
    var slowPayMark: Boolean = false,
    var reductionAmount: String = "",
    var discountAmount: String = "",
    var shareCode: String = "",
    var customerLon: String = "",
    var customerLat: String = "",
    var serviceType: String = "10",
    var customerName: String = "",
    var orderExchangeCurrency: List<String>? = null,
    var remarkExchangeCurrency: String = "",
    var deliveryServiceType: String = "",
    var transferStationId: String = "",
    var limitMarketTypes: List<Int>? = null,
    var outOfStockOption: String = "",
    var floorInfo: String = "",
    var userIndependentDelivery: String = "0",
    var userIndependentDeliveryFee: String? = ""
)
