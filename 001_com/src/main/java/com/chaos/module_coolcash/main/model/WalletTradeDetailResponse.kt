/*
 * Holds the details of one trade, with an exchanged amount and rate beside the order amount and
 * balance.
 */
package com.chaos.module_coolcash.main.model

import com.chaos.module_common_business.model.Price
import java.io.Serializable

/**
 * Every field is nullable and defaults to null, so an empty instance can be built.
 */
data class WalletTradeDetailResponse(
        val orderType: String? = null,
        val currency: String? = null,
        val createTime: String? = null,
        val orderAmt: Price? = null,
        val balance: Price? = null,
        val orderSerialNo: String? = null,
        val tradeNo: String? = null,
        val remark: String? = null,
        val tradeStatus: String? = null,
        val exchangeAmount: Price? = null,
        val rate: String? = null,
        val debitCreditFlag: String? = null
) : Serializable
