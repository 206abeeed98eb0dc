/*
 * Gson target for the same three locales under the lowercase keys en-us, km-kh and zh-cn; unlike
 * LanguageBean, it is not Serializable.
 */
package com.chaos.module_common_business.model

import com.google.gson.annotations.SerializedName

data class LanguageLowBean(
    @SerializedName("en-us")
    val en_us: String,
    @SerializedName("km-kh")
    val km_kh: String,
    @SerializedName("zh-cn")
    val zh_cn: String
) {
    override fun toString(): String {
        return "LanguageLowBean(en-us=$en_us, km-kh=$km_kh, zh-cn=$zh_cn)"
    }

}
