package com.chaos.taxi.order.model

/**
 * 预约订单- 验价
 */
data class PostRideResponse(
    val aggregateOrderNo: String? = null,
    val businessNo: String? = null,
    val firstMerchantNo: String? = null,
    val merchantNo: String? = null,
    val code: Long = 0,
    val orderNo: String?,
    val dueCount: Int = 0,
    val dueOrderNo: String? = null
)
