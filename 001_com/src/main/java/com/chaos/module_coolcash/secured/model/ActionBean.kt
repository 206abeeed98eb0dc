/*
 * Pairs a nullable type string with a nullable CodeBean action.
 */
package com.chaos.module_coolcash.secured.model

data class ActionBean(
    val type: String? = null,
    val action: CodeBean? = null,
)
