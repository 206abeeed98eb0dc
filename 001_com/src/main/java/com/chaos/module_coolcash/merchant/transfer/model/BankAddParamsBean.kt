/*
 * Carries currency, account name, account number and bank code as non-null strings that default to
 * empty.
 */
package com.chaos.module_coolcash.merchant.transfer.model

import java.io.Serializable

data class BankAddParamsBean(
    val currency: String = "", //币种
    val accountName: String = "", //账户名称
    val accountNumber: String = "",//账号
    val bankCode: String = ""//银行code
) : Serializable
