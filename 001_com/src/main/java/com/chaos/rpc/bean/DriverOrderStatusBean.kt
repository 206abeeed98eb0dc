/*
 * Carries one driver order's status as an immutable data class; every field is nullable, and
 * prices, distances and times are all held as strings.
 */
package com.chaos.rpc.bean

/**
 * Omitted text fields default to an empty string, but carTypeId defaults to null.
 */
data class DriverOrderStatusBean(
    val orderNo: String? = "",
    val rideStatus: String? = "",
    val carTypeId: Int? = null,
    val rideType: String? = "",
    val payablePrice: String? = "",
    val hasDriveDistance: String? = "",
    val hasDriverUserDistance: String? = "",
    val distanceMeters: String? = "",
    val driverUserDistanceMeters: String? = "",
    val createTime: String? = "",
    val arriveEndTime1: String? = "",
    val arriveEndTime2: String? = "",
    val plateNo: String? = "",
    val money: String? = "",
    val payableKhPrice: String? = ""
)
