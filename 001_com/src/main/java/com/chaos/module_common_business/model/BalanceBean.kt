/*
 * Holds an account's wallet figures as nullable Price values, together with the wallet-created
 * flag, account status and level, and a list of language entries.
 */
package com.chaos.module_common_business.model

/**
 * Every field has a default, so an instance can be built with no arguments; currency,
 * accountStatus and accountLevel default to empty strings, and all other fields default to null.
 */
data class BalanceBean(
    val balance: Price? = null,
    val cashBalance: Price? = null,
    val nonCashBalance: Price? = null,
    val currency: String? = "",
    val frozenAmt: Price? = null,//账户冻结金额
    val availableBalanceForWithdraw: Price? = null,//可提现金额
    val availableBalanceForConsume: Price? = null,//可消费余额
    val walletCreated: Boolean? = null,//是否已开通钱包
    val marketinginfoList: List<LanguageBeanNew>? = null,//注销banner
    val accountStatus: String? = "",
    val accountLevel: String? = "",
    val khrBalance: Price? = null, //koora钱包余额
    val exchangedBalance: Price? = null, //最多可兑换酷乐瑞 余额
    val amountBalance: Price? = null //最多可申请提现 余额
) {

}
