/*
 * Groups nullable exchange rates: the collecting-currency rate, the original-price-currency rate,
 * and a list shown on order pages.
 */
package com.chaos.module_common_business.model

data class CityExchangeRate(
    //收款币种
    var mainExchangeRate: ExchangeRateBean? = null,
    //原价币种
    var customExchangeRate: ExchangeRateBean? = null,
    //订单中显示的汇率列表（支持显示多个）
    var orderPageExchangeRate: ArrayList<ExchangeRateBean>? = null
)
