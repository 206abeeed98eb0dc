/*
 * Pairs a Price fee range with a PersonalRule; every field is non-null.
 */
package com.chaos.module_coolcash.international.model

import com.chaos.module_common_business.model.Price

data class FeeInfo(

    val feeEndAmt: Price,
    val feeStartAmt: Price,
    val personalRule: PersonalRule
)
