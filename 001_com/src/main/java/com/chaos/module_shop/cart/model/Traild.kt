/*
 * Groups an immutable currency string, two Price amounts and a trialId, all required at
 * construction.
 */
package com.chaos.module_shop.cart.model

import com.chaos.lib_common.bean.Price

data class Traild(
    val currency: String,
    val payableMoney: Price,
    val totalTrialPrice: Price,
    val trialId: String
)
