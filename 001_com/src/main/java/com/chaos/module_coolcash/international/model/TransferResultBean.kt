/*
 * Carries a transfer order's outcome: status and reason, the amounts, charge and promotion as
 * Price values, and the exchange rate as text; Java serialization of it also needs each non-null
 * Price to be Serializable.
 */
package com.chaos.module_coolcash.international.model

import com.chaos.module_common_business.model.Price

import java.io.Serializable

data class TransferResultBean(
    val orderNo: String? = null,
    val status: String? = null,
    val reason: String? = null,
    val payoutAmount: Price? = null,
    val serviceCharge: Price? = null,
    val promotion: Price? = null,
    val exchangeRate: String? = null,
    val receiverAmount: Price? = null,
    val totalPayoutAmount: Price? = null,
    val receiveChannel: String? = null
):Serializable
