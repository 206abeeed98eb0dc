package com.chaos.module_shop.home.model

import java.io.Serializable

/**
 * 订单提交响应信息
 */
data class OrderSubmitResponseBean(
    var orderNo: String,
    var outPayOrderNo: String
) : Serializable
