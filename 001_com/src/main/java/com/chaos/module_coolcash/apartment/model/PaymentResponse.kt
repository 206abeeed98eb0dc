package com.chaos.module_coolcash.apartment.model

import com.chaos.module_common_business.model.Price

/**
 * 付款响应。
 */
data class PaymentResponse(
    val amount: Price? = null,
    val payTheFees: Price? = null,
    val rate: String? = null,
    val aggregateOrderNo: String? = null,
    val outPayOrderNo: String? = null,
    val totalPayableAmount: Price? = null,
    val actualPayAmount: Price? = null,
)
