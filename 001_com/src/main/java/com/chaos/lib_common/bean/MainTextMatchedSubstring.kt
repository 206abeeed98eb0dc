/*
 * Serializable span described by a length and an offset, both plain Ints.
 */
package com.chaos.lib_common.bean

import java.io.Serializable

data class MainTextMatchedSubstring(
    val length: Int,
    val offset: Int
) : Serializable
