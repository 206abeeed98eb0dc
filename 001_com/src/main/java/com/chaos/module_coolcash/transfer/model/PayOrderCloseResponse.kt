/*
 * Wraps a single optional trade number, which defaults to null.
 */
package com.chaos.module_coolcash.transfer.model

data class PayOrderCloseResponse(
    val tradeNo: String? = null,
)
