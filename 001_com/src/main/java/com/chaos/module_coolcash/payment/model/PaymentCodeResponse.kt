/*
 * Plain data holder whose four properties are nullable strings that default to null.
 */
package com.chaos.module_coolcash.payment.model

data class PaymentCodeResponse(
    val payCode: String? = null,
    val validTime: String? = null,
    val usdLimitAmount: String? = null,
    val khrLimitAmount: String? = null
)
