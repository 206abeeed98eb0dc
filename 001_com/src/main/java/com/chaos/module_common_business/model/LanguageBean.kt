/*
 * Serializable holder of one text in three locales, which Gson fills from the JSON keys en-US,
 * km-KH and zh-CN.
 */
package com.chaos.module_common_business.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LanguageBean(
    @SerializedName("en-US")
    val en_US_2: String?,
    @SerializedName("km-KH")
    val km_KH_2: String?,
    @SerializedName("zh-CN")
    val zh_CN_2: String?,
    val cb: String? = ""
) : Serializable {
    override fun toString(): String {
        return "LanguageBean(en-US=$en_US_2, km-KH=$km_KH_2, zh-CN=$zh_CN_2, cb=$cb)"
    }
}
