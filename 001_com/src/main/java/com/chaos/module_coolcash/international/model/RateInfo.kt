/*
 * Pairs source and target amounts; unlike RateBean, both are required non-null.
 */
package com.chaos.module_coolcash.international.model

import com.chaos.module_common_business.model.Price

data class RateInfo(
    val sourceAmt: Price,
    val targetAmt: Price
)
