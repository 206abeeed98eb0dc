/*
 * Describes one payment method, every field an optional string defaulting to null.
 */
package com.chaos.module_coolcash.packet.model

data class PaymentBean(
    val amount: String? = null,
    val currency: String? = null,
    val channel: String? = null,
    val biz: String? = null,
    val sort: String? = null,
    val rate: String? = null,
)
