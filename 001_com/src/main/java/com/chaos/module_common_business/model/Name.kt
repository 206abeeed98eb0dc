package com.chaos.module_common_business.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A text in the three app languages; Gson maps the hyphenated locale keys onto these fields.
 */
data class Name(
    @SerializedName("en-US")
    val en_US_2: String?,
    @SerializedName("km-KH")
    val km_KH_2: String?,
    @SerializedName("zh-CN")
    val zh_CN_2: String?
) : Serializable
