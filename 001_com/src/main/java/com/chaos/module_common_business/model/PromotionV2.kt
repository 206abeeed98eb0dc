/*
 * Serializable promotion entry with a display type, a sort value and an optional name.
 */
package com.chaos.module_common_business.model

import java.io.Serializable

data class PromotionV2(
    var showType: String = "",
    val sort: Int = 0,
    var name: String? = ""
):Serializable
