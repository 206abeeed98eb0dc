/*
 * Holds the outcome of a bill payment as nullable fields that default to null, so a result can be
 * built even when the response leaves fields out.
 */
package com.chaos.module_bill_payment.main.model

import com.chaos.module_common_business.model.Price
import java.io.Serializable

/**
 * Serializable lets a whole instance go through Java serialization.
 */
data class PaymentResultResponse(
    val text : String? = null,
    val billNo : String? = null,
    val billAmount : Price? = null,
    val feeAmount: Price? = null,
    val totalAmount: Price? = null,
    val billState: String? = null,
    val otherCurrencyAmounts: Price? = null,
    val refNo: String? = null,
    val billCustomerName: String? = null
): Serializable
