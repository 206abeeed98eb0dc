/*
 * Holds four optional strings under capitalized property names, each staying null unless set.
 */
package com.chaos.module_coolcash.main.model

data class CashInGuideBean(
    val CoolCash: String? = null,
    val Bank: String? = null,
    val Bakong: String? = null,
    val Other: String? = null
)
