/*
 * Holds trade number and type, payee number and name, plus amt and cy, all nullable strings
 * defaulting to null.
 */
package com.chaos.module_coolcash.transfer.model

data class TransferResponse(
    val tradeNo: String? = null,
    val tradeType: String? = null,
    val payeeNo: String? = null,
    val payeeName: String? = null,
    val amt: String? = null,
    val cy: String? = null
)
