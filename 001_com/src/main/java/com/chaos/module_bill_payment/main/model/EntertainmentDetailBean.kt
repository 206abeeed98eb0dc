/*
 * Wraps an optional list of Item entries, null by default.
 */
package com.chaos.module_bill_payment.main.model

data class EntertainmentDetailBean(
    var item: List<Item>? = null
)
