/*
 * Pairs a card type code with its message; both are nullable and default to null.
 */
package com.chaos.module_coolcash.main.model

data class CardTypeBean(
    val code: String? = null,
    val message: String? = null
)
