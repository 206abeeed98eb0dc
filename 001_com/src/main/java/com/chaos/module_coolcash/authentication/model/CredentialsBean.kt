/*
 * Pairs a credential's display name and type with whether it is checked.
 */
package com.chaos.module_coolcash.authentication.model

data class CredentialsBean(
    val name: String,
    val type: String,
    val isCheck: Boolean
)
