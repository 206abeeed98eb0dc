package com.chaos.module_coolcash.merchant.main.model

/**
 * Amounts and counts are kept as nullable strings, so arithmetic needs parsing first.
 */
data class ReceiveCountResBean(

    // usd 收款总金额
    // 已提现总金额
    val usdAmt: String? = null,
    // khr 收款总金额
    // 已提现总金额
    val khrAmt: String? = null,

    // usd 收款总笔数
    val usdNum: String? = null,
    // khr 收款总笔数
    val khrNum: String? = null

)
