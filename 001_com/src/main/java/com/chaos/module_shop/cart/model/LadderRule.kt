/*
 * Holds one ladder rule: a threshold amount, a discount amount and the rule number.
 */
package com.chaos.module_shop.cart.model

import com.chaos.lib_common.bean.Price

import java.io.Serializable

/**
 * currencyType is typed Any with an empty-string default, so it accepts whatever value it is
 * given.
 */
data class LadderRule(
    val currencyType: Any = "",
    val discountAmt: Price = Price(),
    val ladderRuleNo: String = "",
    val thresholdAmt: Price = Price()
) : Serializable
