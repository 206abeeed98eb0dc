/*
 * Balance and its currency, both as nullable strings.
 */
package com.chaos.module_coolcash.common.model

data class BalanceAResponse(
    val balance: String? = null,
    val currency: String? = null
)
