/*
 * Immutable record holding bill, fee, total and other amounts as Price values, plus a payment
 * token.
 */
package com.chaos.module_bill_payment.main.model

import com.chaos.module_common_business.model.Price

/**
 * All six fields default to null, so readers must handle any of them being absent.
 */
data class UpdatePaymentAmountResponse(val billAmount: Price? = null,
                                       val feeAmount: Price? = null,
                                       val totalAmount: Price? = null,
                                       val paymentToken: String? = null,
                                       val marketingBreaks: Price? = null,
                                       val otherCurrencyAmounts: Price? = null)
