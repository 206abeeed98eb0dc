/*
 * Holds outBizNo, tradeNo and status strings, each defaulting to an empty string.
 */
package com.chaos.module_common_business.model

data class WalletSucBean(val outBizNo: String? = "",
                         val tradeNo: String? = "",
                         val status: String = "")
