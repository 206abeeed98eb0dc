package com.chaos.superapp.home.events

/**
 * 配送服务运达事件
 */
data class DeliveryServiceEvent(val type: String, val consigneeAddress: String)
