/*
 * Mutable wrapper around a nullable list of payment record items.
 */
package com.chaos.module_bill_payment.main.model

data class PaymentRecordBean(
    var list: List<PaymentRecordBeanItem>? = null,
)
