/*
 * Holds exchange currency, rate, unit, amount and city code as strings, each defaulting to empty.
 */
package com.chaos.module_common_business.model

data class ExchangeRateBean(
    val exchangeCurrency: String? = "",
    val exchangeRate: String? = "",
    val exchangeUnit: String? = "",
    val exchangeAmount: String? = "",
    val cityCode:String? = "",
)
