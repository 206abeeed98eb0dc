/*
 * Holds a single optional token string, which is null when the response leaves it out.
 */
package com.chaos.module_coolcash.authentication.model

data class TokenForUploadResponse(
    val token: String? = null,
)
