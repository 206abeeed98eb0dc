/*
 * Holds route data: distance, duration, delivery status, current coordinates and polylines;
 * missing values fall back to empty strings, zero coordinates and status 10, so no field is null.
 */
package com.chaos.superapp.order.model

data class RealPathBean(
    val distance: String = "",
    val duration: String = "",
    val deliveryStatus: Int = 10,
    val lat: Double = 0.0, //骑手当前的经纬度
    val lon: Double = 0.0,
    val encodedPolyline: String = "",
    val polyline: String = ""
)
