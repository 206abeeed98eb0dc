/*
 * Carries an order's ride status, driver location and last ride end point; all fields are
 * nullable.
 */
package com.chaos.taxi.ride.model

import com.chaos.module_common_business.model.PointInfoBean
import com.chaos.taxi.common.model.LocationBean

data class TaxiRideBaseInfoResponse(
    val orderNo: String? = null,
    val rideStatus: Int? = null,
    val driverLocation: LocationBean? = null,
    val hasDriveDistance: Long? = null,
    val arriveEndTime1: String? = null,
    val arriveEndTime2: String? = null,
    val lastRideEndPoint: PointInfoBean? = null
)
