/*
 * Holds two optional strings, authKey and payerUsrToken, both defaulting to null.
 */
package com.chaos.module_coolcash.payment.model

data class BusinessOpenResponse(
        val authKey: String? = null,
        val payerUsrToken: String? = null
)
