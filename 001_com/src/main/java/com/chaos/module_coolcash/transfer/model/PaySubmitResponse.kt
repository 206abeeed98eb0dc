/*
 * Carries a transaction record as a flat set of optional values: trade numbers and types, payer
 * and payee details, amounts as AmtBean objects with separate currency symbol strings, an exchange
 * rate and a status.
 */
package com.chaos.module_coolcash.transfer.model

import com.chaos.module_coolcash.common.model.AmtBean

/**
 * Every property is nullable and defaults to null, so an instance can be built with no arguments
 * and any value left out stays null; readers must null-check each field.
 */
data class PaySubmitResponse(
    val tradeNo: String? = null,
    val tradeType: String? = null,
    val subTradeType: String? = null,
    val payeeNo: String? = null,
    val payeeName: String? = null,
    val orderAmt: AmtBean? = null,
    val payAmt: AmtBean? = null,
    val feeAmt: AmtBean? = null,
    val mark: String? = null,
    val symbol: String? = null,
    val status: String? = null,
    val date: String? = null,
    val payerMp: String? = null,
    val description: String? = null,
    val payeeAmt: AmtBean? = null,
    val payeeSymbol: String? = null,
    val exchangeRate: String? = null,
    val operaName: String? = null,
    val storeName: String? = null,
    val merName: String? = null,
    val collectionWay: String? = null,
    val merReceivedAmt: AmtBean? = null,
    val tradeOrigin: String? = null,
    val productId: String? = null,
    val userFeeAmt: AmtBean? = null,
    val receiveBankName: String? = null,
    val purpose: String? = null,
    val transactionHash: String? = null,
    val payeeStoreName: String? = null,
    val payeeStoreLocation: String? = null,
    val outBizNo: String? = null,
    val userServiceAmt: AmtBean? = null
)
