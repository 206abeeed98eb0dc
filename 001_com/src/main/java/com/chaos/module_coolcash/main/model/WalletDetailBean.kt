/*
 * Holds one wallet record, with its amounts as Price values and every other value as a string.
 */
package com.chaos.module_coolcash.main.model

import com.chaos.module_common_business.model.Price
import java.io.Serializable

/**
 * All fields default to null, and only dayTimeStr can be changed after construction.
 */
data class WalletDetailBean(
        val title: String? = null,
        val currency: String? = null,
        val createTime: String? = null,
        val orderAmt: Price? = null,
        val balance: Price? = null,
        val orderSerialNo: String? = null,
        val debitCreditFlag: String? = null,
        val accountSerialNo: String? = null,
        var dayTimeStr: String? = null
) : Serializable
