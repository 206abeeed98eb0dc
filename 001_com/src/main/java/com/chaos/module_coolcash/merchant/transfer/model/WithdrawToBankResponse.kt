/*
 * Holds order, voucher and trade numbers from a withdrawal reply; each may be null.
 */
package com.chaos.module_coolcash.merchant.transfer.model

data class WithdrawToBankResponse(
    val orderNo : String? =null,

    val cashVoucherNo:String? =null,

    val tradeNo:String?=null,
)
