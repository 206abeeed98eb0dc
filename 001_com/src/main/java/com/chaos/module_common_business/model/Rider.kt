/*
 * Carries a rider's id, name, phone and number, each defaulting to empty.
 */
package com.chaos.module_common_business.model

data class Rider(
    val riderId: String? = "",
    val riderName: String? = "",
    val riderPhone: String? = "",
    val riderNo: String? = "",
)
