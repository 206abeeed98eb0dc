/*
 * Serializable ladder rule pairing a threshold amount with its discount amount, every field
 * defaulted.
 */
package com.chaos.module_supper.main.model

import com.chaos.lib_common.bean.Price
import java.io.Serializable

data class LadderRule(
    val currencyType: Any = "",
    val discountAmt: Price = Price(),
    val ladderRuleNo: String = "",
    val thresholdAmt: Price = Price()
) : Serializable
