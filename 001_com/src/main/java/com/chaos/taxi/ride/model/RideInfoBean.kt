package com.chaos.taxi.ride.model

/**
 * 订单详细实体类
 */
data class RideInfoBean(
    val startTime: String? = null,
    val bidRideTime: String? = null,
    val getOnTime: Long? = null,
    val finishTime: Long? = null,
    val cancelTime: String? = null,
    val distance: String? = null,
    val bizName: String? = null,
    val driverServiceFeePayStatus: Int? = null,
    val cancelReason: String? = null,
    val driverIncomeRecorded: Int? = null,
    val isChain: Int? = null,
    val passengerRemark: String? = null,
    val duration: Int? = null,
    val arriveStartTime: Long? = null,
)
