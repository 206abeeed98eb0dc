/*
 * Payment category codes as strings, where "0" means all. BillPaymentDataLoader.getBill sends
 * amount, phone and currency only for "14" and "15".
 */
package com.chaos.module_bill_payment.common.model

class PaymentCategory {
    companion object {
        const val ALL = "0"
        const val WATER = "10"
        const val ELECTRICITY = "11"
        const val SOLID_WASTE = "12"
        const val GOVERNMENT = "13"
        const val INSURANCE = "14"
        const val SCHOOL = "15"
        const val ANIMAL_FEED = "16"
        const val REAL_ESTATE = "17"
        const val TRADING = "18"
    }
}
