/*
 * Bundles a trade number, a Price amount and an optional list of PaymentBean methods.
 */
package com.chaos.module_coolcash.packet.model

import com.chaos.module_common_business.model.Price

data class ToolsResponse(
    val tradeNo: String? = null,
    val amt: Price? = null,
    val methodPayment: List<PaymentBean>? = null
)
