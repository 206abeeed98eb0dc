/*
 * Immutable, Java-Serializable record of order numbers, text, bill state and five Price amounts,
 * each defaulting to null; serializing a non-null Price field requires Price itself to be
 * Serializable.
 */
package com.chaos.module_bill_payment.main.model

import com.chaos.module_common_business.model.Price
import java.io.Serializable

data class CreateOrderResponse(
        val aggregateOrderNo: String? = null,
        val outPayOrderNo: String? = null,
        val actualPayAmount: Price? = null,
        val totalPayableAmount: Price? = null,
        val text: String? = null,
        val billNo: String? = null,
        val billAmount: Price? = null,
        val feeAmount: Price? = null,
        val totalAmount: Price? = null,
        val billState: String? = null
) : Serializable
