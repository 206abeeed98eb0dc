/*
 * Carries withdrawal and receiver details as strings that all default to empty, and is
 * Serializable so it can be put in a Bundle.
 */
package com.chaos.module_coolcash.merchant.transfer.model

import java.io.Serializable

data class PayConfirmInfoBean(
    val withDrawType: String = "",
    val operatorNo: String = "",
    val withdrawAmount: String = "",
    val currency: String = "",
    val receiverAccount: String = "",
    val receiverName: String = "",
    val receivingBank: String = "",
    val participantCode: String = ""
):Serializable
