/*
 * Holds one product's count, id, spec id and selections, all as strings.
 */
package com.chaos.superapp.home.model

import java.io.Serializable

data class TrialParamsBean(
    val count: String,
    val productId: String,
    val selections: List<String>,
    val specId: String
) : Serializable
