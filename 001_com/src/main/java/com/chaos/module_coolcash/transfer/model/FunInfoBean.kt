/*
 * Carries a transfer's paying and receiving bank, account number and account name plus its journal
 * number, all optional strings.
 */
package com.chaos.module_coolcash.transfer.model

import java.io.Serializable

/**
 * Implementing Serializable lets instances be passed through Java serialization.
 */
data class FunInfoBean(
    val payBankName: String? =null,
    val payAcNo: String? = null,
    val payAcName: String? = null,
    val receiveBankName: String? = null,
    val receiveAcNo: String? = null,
    val receiveAcName: String? = null,
    val tradeJrnNo: String? = null,
) : Serializable
