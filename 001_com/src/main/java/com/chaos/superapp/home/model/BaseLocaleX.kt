/*
 * Same single-int hash holder as BaseLocale, kept as a separate Serializable type.
 */
package com.chaos.superapp.home.model

import java.io.Serializable

data class BaseLocaleX(
    val hash: Int
): Serializable
