package com.chaos.lib_common.event

import java.io.Serializable

/**
 *@description: 订单提交事件
 */
data class ShopOrderSubmitEvent(var code: String = "") : Serializable
