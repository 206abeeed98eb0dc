/*
 * The two currencies handled: Cambodian riel (KHR) and US dollar.
 */
package com.chaos.module_bill_payment.common.model

enum class CurrencyType {
    KHR,
    USD
}
