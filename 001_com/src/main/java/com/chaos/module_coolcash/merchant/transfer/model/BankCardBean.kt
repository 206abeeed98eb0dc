/*
 * Describes one card for WithdrawBankAdapter, where bgColor is read as two comma-separated colors
 * and a null accountNumber or bankImage is tolerated.
 */
package com.chaos.module_coolcash.merchant.transfer.model

data class BankCardBean(
    val bankName: String? = null,
    val accountName: String? = null,
    val accountNumber: String? = null,
    val currency: String? = null,
    val bankImage: String? = null,
    val participantCode: String? = null,
    val bgColor: String? = null,
    val deleteAble: Boolean? = null
)
