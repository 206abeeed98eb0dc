/*
 * Holds a business type, status and logo path, each nullable and defaulting to null.
 */
package com.chaos.module_coolcash.transfer.model

data class TransferFuncBean(
    val bizType: String? = null,
    val status: String? = null,
    val logoPath: String? = null
)
