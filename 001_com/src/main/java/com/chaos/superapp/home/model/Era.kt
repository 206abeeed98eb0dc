/*
 * Immutable, serializable wrapper around a single Int hash value.
 */
package com.chaos.superapp.home.model

import java.io.Serializable

data class Era(
    val hash: Int
):Serializable
