/*
 * Holds the trade, order and cash voucher numbers as nullable strings.
 */
package com.chaos.module_coolcash.merchant.transfer.model

data class CreateCashInOrderRes(
    val tradeNo: String? = null,
    val orderNo: String? = null,
    val cashVoucherNo: String? = null
)
