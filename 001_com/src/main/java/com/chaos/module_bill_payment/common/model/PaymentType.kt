/*
 * Three utility bill kinds as an enum, separate from PaymentCategory's string codes.
 */
package com.chaos.module_bill_payment.common.model

enum class PaymentType {
    Water,
    Electricity,
    Waste,
}
