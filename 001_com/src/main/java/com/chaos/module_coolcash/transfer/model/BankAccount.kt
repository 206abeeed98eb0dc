/*
 * Describes one bank account as an immutable value that is Serializable, so it can pass through
 * Java serialization.
 */
package com.chaos.module_coolcash.transfer.model

import java.io.Serializable

data class BankAccount(
    val account: String? = null,
    val accountName: String? = null,
    val accountCurrency: String? = null,
    val bankCode: String? = null,
    val accountType: String? = null,
    val certified: Boolean? = null
) : Serializable
