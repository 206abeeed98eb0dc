/*
 * Serializable main and secondary text, with match ranges for the main text.
 */
package com.chaos.lib_common.bean

import java.io.Serializable

data class StructuredFormatting(
    val main_text: String,
    val main_text_matched_substrings: List<MainTextMatchedSubstring>,
    val secondary_text: String
) : Serializable
