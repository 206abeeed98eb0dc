package com.chaos.module_groupon.merchant.model

import java.io.Serializable

// Property names match the locale keys of the serialized data.
data class StoreName(
    val `en-US`: String = "",
    val `km-KH`: String = "",
    val `zh-CN` : String = ""
) : Serializable {
    // The same texts under the names the Kotlin callers read.
    val en_US_2: String get() = `en-US`
    val km_KH_2: String get() = `km-KH`
    val zh_CN_2: String get() = `zh-CN`
}
