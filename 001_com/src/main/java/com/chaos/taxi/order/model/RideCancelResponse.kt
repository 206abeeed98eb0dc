package com.chaos.taxi.order.model

/**
 * 预约订单-拒绝
 */
data class RideCancelResponse(
    val rideId: Int? = null,
    val type: Int = 0
)
