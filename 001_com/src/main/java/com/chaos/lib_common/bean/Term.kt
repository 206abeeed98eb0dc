/*
 * Serializable pair of a required integer offset and string value.
 */
package com.chaos.lib_common.bean

import java.io.Serializable

data class Term(
    val offset: Int,
    val value: String
): Serializable
