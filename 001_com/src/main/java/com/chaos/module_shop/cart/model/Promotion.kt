/*
 * Describes a promotion's discount, ladder tiers, opening schedule and first-order reduction, with
 * defaults for every field.
 */
package com.chaos.module_shop.cart.model

import com.chaos.lib_common.bean.Price
import java.io.Serializable

/**
 * nextLadder, names and activityNo may be null despite non-null defaults; four fields are mutable.
 */
data class Promotion(
    val discountRatio: String = "",
    val nextLadder: LadderRule? = LadderRule(),
    var marketingType: String = "",
    val openingTimes: String = "",
    val title: String = "",
    val openingWeekdays: String = "",
    var firstOrderReductionAmount: Price = Price(),
    val ladderRules: List<LadderRule> = ArrayList(),
    var names: List<String>? = emptyList(),
    var activityNo: String? = ""
): Serializable
