/*
 * Holds one goods or trip record as a serializable value: name map, picture, start and end
 * locations, waypoints, departure and arrival details, and a detail URL, all optional.
 */
package com.chaos.module_common_business.model

import java.io.Serializable

/**
 * Every property defaults to null, so callers pass any subset by name. The end fields suffixed 1
 * and 2 describe two separate end points. Serializing an instance also needs the waypoints list
 * and its elements to be serializable.
 */
data class GoodsInfo(
    var goodsName: Map<String, String>? = null,
    var picUrl: String? = null,
    var startShortAddress: String? = null,
    var endShortAddress1: String? = null,
    var endCityCode1: String? = null,
    var endLatitude1: String? = null,
    var endLongAddress1: String? = null,
    var endLongitude1: String? = null,
    var startCityCode: String? = null,
    var startLatitude: String? = null,
    var startLongAddress: String? = null,
    var startLongitude: String? = null,
    var startShortAddress1: String? = null,
    var endLatitude2: String? = null,
    var endLongitude2: String? = null,
    var endShortAddress2: String? = null,
    var endLongAddress2: String? = null,
    var endCityCode2: String? = null,
    var bizId: Int? = null,
    val waypoints: List<PointInfoBean>? = null,
    val departureName: String? = null,
    val fromStopsName: String? = null,
    val departureAt: String? = null,
    val destinationName: String? = null,
    val toStopsName: String? = null,
    val arrivalAt: String? = null,
    val orderDetailUrl: String? = null
) : Serializable
