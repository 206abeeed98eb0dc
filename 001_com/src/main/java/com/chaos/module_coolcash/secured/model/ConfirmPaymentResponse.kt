/*
 * Serializable result mixing string fields with two Price values; Java serialization of a
 * populated instance only succeeds if Price is also Serializable.
 */
package com.chaos.module_coolcash.secured.model

import com.chaos.module_common_business.model.Price
import java.io.Serializable

data class ConfirmPaymentResponse(
    val amount: String? = null,
    val curreny: String? = null,
    val rate: String? = null,
    val aggregateOrderNo: String? = null,
    val outPayOrderNo: String? = null,
    val totalPayableAmount: Price? = null,
    val actualPayAmount: Price? = null,
): Serializable
