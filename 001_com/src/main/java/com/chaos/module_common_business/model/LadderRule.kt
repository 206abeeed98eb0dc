/*
 * Serializable, immutable record of a ladder rule's two Price amounts, rule number, distance
 * bounds and ratio; every property has a default, so it can be built with no arguments.
 */
package com.chaos.module_common_business.model

import com.chaos.lib_common.bean.Price
import java.io.Serializable

data class LadderRule(
    val currencyType: Any = "",
    val discountAmt: Price = Price(),
    val ladderRuleNo: String = "",
    val thresholdAmt: Price = Price(),
    val startDistance: Int = 0,
    val endDistance: Int = 0,
    val preferentialRatio: Int = 0
) : Serializable {
    override fun toString(): String {
        return "LadderRule(currencyType=$currencyType, discountAmt=$discountAmt, ladderRuleNo=$ladderRuleNo, thresholdAmt=$thresholdAmt, startDistance=$startDistance, endDistance=$endDistance, preferentialRatio=$preferentialRatio)"
    }
}
