/*
 * Holds a driver order's status fields, mostly nullable strings that default to empty, and maps
 * the numeric car type id to a vehicle image resource.
 */
package com.chaos.module_common_business.model

import com.chaos.module_common_business.R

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
) {
    /**
     * Recomputed from carTypeId on every read; null or any id other than 10, 20, 50 or 60 gives
     * the default image, so 30 yields ic_taxi_default.
     */
    val carImage: Int
        get() = when (carTypeId) {
            10 -> R.mipmap.ic_taxi_tuktuk
            20 -> R.mipmap.ic_taxi_maxtuktuk
            50 -> R.mipmap.ic_taxi_evcar
            60 -> R.mipmap.ic_taxi_mpv
            else -> R.mipmap.ic_taxi_default
        }
}
