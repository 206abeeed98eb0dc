/*
 * Holds one promotion's texts, ladder rules and price thresholds as a Serializable value, and
 * every parameter has a default so it can be built empty.
 */
package com.chaos.module_supper.main.model

import com.chaos.lib_common.bean.Price
import java.io.Serializable

/**
 * ladderRules and names are mutable collections, so every holder of one instance sees the same
 * changes.
 */
data class Promotion(
    val discountRatio: String = "",
    val nextLadder: LadderRule?=LadderRule(),
    var marketingType: String = "",
    val openingTimes: String = "",
    val title: String ="",
    val openingWeekdays: String="",
    var firstOrderReductionAmount: Price =Price(),
    val ladderRules: MutableList<LadderRule> =mutableListOf<LadderRule>(),
    var names: ArrayList<String>? = arrayListOf(),
    var activityNo: String? ="",
    var requiredPrice: Price=Price(),
    var activityContentResps: List<ActivityContentResp> ?= listOf()
):Serializable
