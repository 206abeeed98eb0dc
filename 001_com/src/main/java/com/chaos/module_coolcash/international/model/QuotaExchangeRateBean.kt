/*
 * Holds remaining quota, exchange rate, per-transaction limit and agreement texts; every field
 * defaults to null.
 */
package com.chaos.module_coolcash.international.model

import com.chaos.module_common_business.model.Price

data class QuotaExchangeRateBean(
    val balance: Price? = null, //剩余额度金额
    val rate: String? = null,//	汇率
    val singleAmount: Price? = null,//	当次交易限额
    val agreementsStr: List<String>? = null,//	协议
)
