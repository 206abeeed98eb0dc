/*
 * Holds an order's payment state; all fields except orderNo stay mutable.
 */
package com.chaos.taxi.ride.model

data class TaxiPayStatus(
    val orderNo: String? = null,
    var rideStatus: Int? = null,
    var payWay: Int? = null,
    var payFailed: Boolean = false,
    var payStatus: Int? = null,
    var waitTime: Long = 0,
)
