/*
 * Serializable holder for an agent order confirmation: order, fee and pay amounts as strings,
 * currency, order and trade numbers, business type and merchant details.
 */
package com.chaos.module_coolcash.transfer.model

import java.io.Serializable

data class AgentOrderConfirmResponse(
    val orderAmt: String? = null,
    val feeAmt: String? = null,
    val payAmt: String? = null,
    val currency: String? = null,
    val orderNo: String? = null,
    val tradeNo: String? = null,
    val bizType: String? = null,
    val merName: String? = null,
    val logoUrl: String? = null
) : Serializable
