/*
 * Serializable holder for an optional deeplink, null when absent.
 */
package com.chaos.taxi.order.model

import java.io.Serializable

data class PostAccountAuthResponse(
    val deeplink: String? = null
)  : Serializable
