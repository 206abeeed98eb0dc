package com.chaos.module_shop.main.model

import java.io.Serializable

/**
 * 配送服务详情
 * @param deliveryStatus  配送状态
 * @param stationName  站点名称
 */
data class DeliveryDetailResponse(
    val orderCode: String?,
    val deliveryStatus: String?,
    val deliveryStatusMsg: String?,
    val city: String?,
    val stationName: String?,
    val riderId: String?,
    val riderName: String?,
    val riderPhone: String?,
    val riderOperatorNo: String?,
    val autoFlag: Boolean?,
    val startLongitude: String?,
    val startLatitude: String?,
    val endLongitude: String?,
    val endLatitude: String?,
    val currentLongitude: String?,
    val currentLatitude: String?
) : Serializable
