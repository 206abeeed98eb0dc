/*
 * Carries USD and KHR balances, exchange and trade amounts, a rate and account details as one
 * immutable value.
 */
package com.chaos.module_coolcash.transfer.model

import com.chaos.module_common_business.model.Price
import com.chaos.module_coolcash.packet.model.CodeMsgBean

/**
 * Every property is nullable and defaults to null, so callers must null-check each one, including
 * balanceEnough.
 */
data class BalanceInfoResponse(
    val usdBalance: Price? = null,
    val khrBalance: Price? = null,
    val exchangeAmount: Price? = null,
    val currency: CodeMsgBean? = null,
    val accountKhr: Price? = null,
    val accountUsd: Price? = null,
    val walletAccount: String? = null,
    val tradeAmount: Price? = null,
    val loginName: String? = null,
    val balanceTypeEnum: CodeMsgBean? = null,
    val balanceEnough: Boolean? = null,
    val rate: String? = null,
    val paymentCurrency: String? = null,
    val transactionTypeEnum: CodeMsgBean? = null,
)
