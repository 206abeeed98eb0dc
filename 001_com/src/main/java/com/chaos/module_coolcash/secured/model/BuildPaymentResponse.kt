/*
 * Serializable result of nine nullable string fields, all defaulting to null, so amounts and rates
 * reach callers as unparsed text.
 */
package com.chaos.module_coolcash.secured.model

import java.io.Serializable

data class BuildPaymentResponse(
    val day: String? = null,
    val tradeAmt: String? = null,
    val tradeCy: String? = null,
    val payAmt: String? = null,
    val payAmtCy: String? = null,
    val freeAmt: String? = null,
    val khrBuyUsd: String? = null,
    val usdBuyKhr: String? = null,
    val orderNo: String? = null
): Serializable
