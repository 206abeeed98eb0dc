/*
 * Groups balances with customer and supplier; only balances defaults to null.
 */
package com.chaos.module_bill_payment.main.model

data class BalanceInquiryBean(
    var balances: MutableList<Balance>? = null,
    var customer: Customer? = Customer(),
    var supplier: Supplier? = Supplier()
)
