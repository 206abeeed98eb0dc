/*
 * Wraps the optional KHR and USD balances of one response; either getter may return null.
 */
package com.chaos.module_coolcash.home.model

import com.chaos.module_common_business.model.BalanceBean

data class BalanceResponse(
    private val KHR: BalanceBean? = null,
    private val USD: BalanceBean? = null
) {
    fun getKHR(): BalanceBean? {
        return KHR
    }

    fun getUSD(): BalanceBean? {
        return USD
    }
}
