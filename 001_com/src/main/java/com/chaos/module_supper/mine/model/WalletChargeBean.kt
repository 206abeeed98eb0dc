/*
 * Holds a wallet charge result as nullable strings, each defaulting to empty when not passed.
 */
package com.chaos.module_supper.mine.model

data class WalletChargeBean(
    val errorMsg: String? = "",
    val fundDetailNo: String? = "",
    val outBizNo: String? = "",
    val payUrl: String? = "",
    val productId: String? = "",
    val status: String? = "",
    val tradeNo: String? = "",
    val accessToken: String? = ""
)
