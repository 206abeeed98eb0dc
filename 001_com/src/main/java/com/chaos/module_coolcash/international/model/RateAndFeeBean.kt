/*
 * Groups agreement texts, fee entries and one required rate pair.
 */
package com.chaos.module_coolcash.international.model

data class RateAndFeeBean(
    val agreements: List<String>,
    val feeInfos: List<FeeInfo>,
    val rateInfo: RateInfo
)
