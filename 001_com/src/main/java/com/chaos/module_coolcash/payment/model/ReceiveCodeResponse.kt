/*
 * All six properties are nullable with null defaults, so any reader must handle missing values.
 */
package com.chaos.module_coolcash.payment.model

data class ReceiveCodeResponse(
    val contentQrCode: String? = null,
    val payeeName: String? = null,
    val payeeHeadUrl: String? = null,
    val qrData: String? = null,
    val md5: String? = null,
    val isHideSaveBtn: Boolean? = null
)
