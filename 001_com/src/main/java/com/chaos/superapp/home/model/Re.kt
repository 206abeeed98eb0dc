/*
 * Serializable store summary; all four fields are required, and none has a default.
 */
package com.chaos.superapp.home.model

import java.io.Serializable

data class Re(
    val businessScopes: List<String>,
    val logo: String,
    val storeName: String,
    val storeNo: String
) : Serializable
