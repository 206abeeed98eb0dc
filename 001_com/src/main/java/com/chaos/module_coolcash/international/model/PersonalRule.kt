/*
 * Groups an Int fee type with two non-null Price amounts, fixed and rate.
 */
package com.chaos.module_coolcash.international.model

import com.chaos.module_common_business.model.Price

data  class PersonalRule(
    val feeCalcType: Int,
    val feeFixed: Price,
    val feeRate: Price
)
