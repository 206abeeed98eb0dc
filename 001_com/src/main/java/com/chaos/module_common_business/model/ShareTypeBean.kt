/*
 * Pairs two nullable Int fields, resId and icon, each defaulting to zero.
 */
package com.chaos.module_common_business.model

data class ShareTypeBean(
    val resId: Int? = 0,
    val icon: Int? = 0
)
