/*
 * Code and message pair, both nullable, each defaulting to an empty string when omitted.
 */
package com.chaos.module_common_business.model

data class DiscountTypeBean(
    val code: String? = "",
    val message: String? = ""
)
