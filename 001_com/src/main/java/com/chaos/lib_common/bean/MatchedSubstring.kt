/*
 * Same length and offset fields as MainTextMatchedSubstring, yet a separate type, so instances of
 * the two never compare equal.
 */
package com.chaos.lib_common.bean

import java.io.Serializable

data class MatchedSubstring(
    val length: Int,
    val offset: Int
) : Serializable
