/*
 * Holds an order check result: ride status, ongoing order count, order number, whether calling is
 * allowed, and popup text.
 */
package com.chaos.taxi.order.model

import java.io.Serializable

/**
 * Every field has a default, so a value left out reads as null, zero or false.
 */
data class TaxiOrderCheckResponse(
    // 订单状态
    var rideStatus: Int? = null,
    // 当前进行中订单数
    val ongoingCount: Int = 0,
    val orderNo: String? = null,
    val canCall: Boolean? = false,     //当前是否可以叫车
    val canCallAba: Boolean? = false,     //aba 是否可以叫车
    val canCallOther: Boolean? = false,
    val popText: String? = null     //弹框文案
) : Serializable
