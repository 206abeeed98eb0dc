/*
 * Response model whose nullable valid flag carries a receiver-code check result.
 */
package com.chaos.module_coolcash.merchant.receiver.model

data class ReceiverCodeCheckResponse(
    val valid: Boolean? = null,
)
