/*
 * Describes one merchant with its login, operator, status, trade-password flag and balances; every
 * field is nullable and defaults to null.
 */
package com.chaos.module_coolcash.home.model

import java.io.Serializable

data class MerchantBean(
    val loginAccount: String? = null,
    val operatorNo: String? = null,
    val merchantNo: String? = null,
    val merchantName: String? = null,
    val merStatus: String? = null,
    val hasTradePwd: Boolean? = null,
    val balanceInfos: MutableList<MerBalanceBean>? = null
) : Serializable
