/*
 * Carries an exchange flag, an exchange string and two Price balances, all mutable and null by
 * default.
 */
package com.chaos.module_bill_payment.main.model

import com.chaos.module_common_business.model.Price

data class QueryBalanceAndExchangeBean(
    var canExchange: Boolean? = null,
    var exchange: String? = null,
    var khrBalance: Price? = null,
    var usdBalance: Price? = null
)
