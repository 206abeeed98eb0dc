/*
 * Serializable account description combining holder identity, bank, contact details, status fields
 * and merchant QR fields, with an optional nested SceneQrCodeInfoDTO.
 */
package com.chaos.module_coolcash.transfer.model

import java.io.Serializable

/**
 * Every property defaults to null or false, so callers can pass only the fields they know; the var
 * fields, such as bankCode and merchantId, can also be reassigned after construction.
 */
data class BakongAccount(
    val accountName: String? = null,
    val accountId: String? = null,
    val name: String? = null,
    val bankName: String? = null,
    var bankCode: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val frozen: String? = null,
    val kycStatus: String? = null,
    var mobileNumber: String? = null,
    var terminalLabel: String? = null,
    var storeLabel: String? = null,
    var merchantCity: String? = null,
    var merchantName: String? = null,
    var merchantId: String? = null,
    var billNumber: String? = null,
    val isCoolCashAccount: Boolean = false,
    val certified: Boolean? = null,
    val sceneQrCodeInfoDTO: SceneQrCodeInfoDTO? = null
) : Serializable
