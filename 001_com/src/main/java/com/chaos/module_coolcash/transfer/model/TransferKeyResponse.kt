/*
 * Pairs a public key string with an index string; both default to null.
 */
package com.chaos.module_coolcash.transfer.model

data class TransferKeyResponse(
    val publicKey: String? = null,
    val index: String? = null
)
