/*
 * Pairs a business line name with a mutable, non-null list of FunctionBean entries.
 */
package com.chaos.module_common_business.model

data class KingkongAre(
    val businessLine: String,

    val list: MutableList<FunctionBean>,
)
