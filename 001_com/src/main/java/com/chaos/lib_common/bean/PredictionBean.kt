/*
 * An immutable, Serializable prediction entry that pairs a description and place identifiers with
 * matched substrings, structured formatting, terms and types.
 */
package com.chaos.lib_common.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class PredictionBean(
    val description: String,
    val matched_substrings: List<MatchedSubstring>,
    val place_id: String,
    val reference: String,
    val structured_formatting: StructuredFormatting,
    val terms: List<Term>,
    val types: List<String>
) : Serializable
