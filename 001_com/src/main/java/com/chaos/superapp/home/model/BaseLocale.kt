/*
 * Wraps a single integer hash in a Serializable data class.
 */
package com.chaos.superapp.home.model

import java.io.Serializable

data class BaseLocale(
    val hash: Int
): Serializable
