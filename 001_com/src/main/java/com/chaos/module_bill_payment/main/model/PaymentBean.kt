/*
 * Immutable holder of payment fields, all nullable strings that default to null.
 */
package com.chaos.module_bill_payment.main.model

data class PaymentBean(
    val amount: String? = null,
    val currency: String? = null,
    val channel: String? = null,
    val biz: String? = null,
    val sort: String? = null,
    val rate: String? = null
)
