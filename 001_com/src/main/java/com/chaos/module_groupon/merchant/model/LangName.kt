/*
 * Holds one name in three language variants, each empty by default.
 */
package com.chaos.module_groupon.merchant.model

import java.io.Serializable

data class LangName(
    val nameEn: String = "",
    val nameZh: String = "",
    val nameKm: String = ""
) : Serializable
