/*
 * Carries an order's ride details, price and distance figures; every field is nullable and
 * defaults to null, so absent values stay null.
 */
package com.chaos.taxi.ride.model

data class TaxiRideBaseInfoAndETAResponse(
    val orderNo: String? = null,
    val rideStatus: Int? = null,
    val carTypeId: Int? = null,
    val rideType: Int? = null,
    val payablePrice: Float? = null,
    val hasDriveDistance: Float? = null,
    val distanceMeters: Float? = null,
    val driverUserDistanceMeters: Float? = null,
    val driverUserStartDistanceMeters: Float? = null,
    val createTime: String? = null,
    val arriveEndTime1: String? = null,
    val arriveEndTime2: String? = null,
    val plateNo: String? = null,
)
