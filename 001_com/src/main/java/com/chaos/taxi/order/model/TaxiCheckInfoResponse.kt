/*
 * Serializable taxi check result: current order, ride status, due-order count and number.
 */
package com.chaos.taxi.order.model

import java.io.Serializable

data class TaxiCheckInfoResponse(
    val currentOrderNo: String? = null,
    var rideStatus: Int? = null,
    val dueCount: Int = 0,
    val dueOrderNo: String? = null,
) : Serializable
