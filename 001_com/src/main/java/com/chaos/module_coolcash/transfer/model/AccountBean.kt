/*
 * Serializable record pairing an account name and type with a checked flag.
 */
package com.chaos.module_coolcash.transfer.model

import java.io.Serializable

data class AccountBean (
    val accountName: String?,
    val type: String?,
    val isCheck : Boolean
) : Serializable
