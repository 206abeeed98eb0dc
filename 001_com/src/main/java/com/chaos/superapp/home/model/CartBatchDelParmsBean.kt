/*
 * Serializable parameter holder whose omitted fields default to deleteDelta "0", businessType "10"
 * and autoDetele true.
 */
package com.chaos.superapp.home.model

import java.io.Serializable

data class CartBatchDelParmsBean(
    var deleteDelta: String = "0",
    var businessType: String = "10",
    var itemDisplayNo: String = "",
    var autoDetele: Boolean = true
) : Serializable
