/*
 * Pairs two Price amounts: frozen commission and settlement balances.
 */
package com.chaos.module_shop.more.model

import com.chaos.module_common_business.model.Price

data class SumProfitBean(
    val frozenCommissionBalance: Price,
    val settlementBalance: Price,
)
