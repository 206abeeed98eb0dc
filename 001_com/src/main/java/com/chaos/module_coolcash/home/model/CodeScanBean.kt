package com.chaos.module_coolcash.home.model

import java.io.Serializable

/**
 *扫码
 */
data class CodeScanBean(
        val orderAmt: OrderAmtBean?,
        val payeeHeadUrl: String?,
        val payeeName: String?,
        val payeeNo: String?,
        val storeNo: String?,
        val tradeNo: String,
        val tradeType: Int?
): Serializable
