/*
 * Serializable holder for a merchant's balance, usable balance, tradable balance and currency.
 */
package com.chaos.module_coolcash.home.model

import java.io.Serializable

/**
 * Amounts are kept as nullable strings, so callers must check for null and parse them before any
 * arithmetic.
 */
data class MerBalanceBean(val balance: String? = null,
                          val usableBalance: String? = null,
                          val tradableBalance: String? = null,
                          val currency: String? = "") : Serializable {

}

/*
[{"balance":"100000","currency":"RMB","serviceNo":"","status":0,"type":"tj-mer-balance",
"usableBalance":"99900","version":1}]
*/
