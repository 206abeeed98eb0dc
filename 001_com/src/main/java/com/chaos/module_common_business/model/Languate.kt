/*
 * Mutable, non-Serializable holder for the en-US, km-KH and zh-CN keys.
 */
package com.chaos.module_common_business.model

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to an empty string, so Kotlin emits a no-argument constructor and keys
 * missing from the JSON stay empty.
 */
data class Languate(
    @SerializedName("en-US")
    var en_US_2: String = "",
    @SerializedName("km-KH")
    var km_KH_2: String = "",
    @SerializedName("zh-CN")
    var zh_CN_2: String = ""
){
    override fun toString(): String {
        return "Languate(en-US=$en_US_2, km-KH=$km_KH_2, zh-CN=$zh_CN_2)"
    }
}
