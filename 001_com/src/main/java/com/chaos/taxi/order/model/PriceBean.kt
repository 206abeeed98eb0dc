package com.chaos.taxi.order.model

import java.io.Serializable

/**
 * 价格模型
 */
data class PriceBean(
    val cent: Long? = null,
    val currency: String? = null,
    val centFactor: Int? = null,
    var amount: Double? = null,
):Serializable
