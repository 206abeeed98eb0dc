/*
 * Mutable record of four optional strings, all null by default, and not Serializable.
 */
package com.chaos.module_bill_payment.main.model

data class Customer(
        var code: String? = null,
        var id: String? = null,
        var name: String? = null,
        var nameEn: String? = null
)
