package com.chaos.module_supper.main.model

import java.io.Serializable

/**
 * Every locale field, including cb, is non-null String, so each must be present when constructed.
 */
data class Name(
    val `en-US`: String,
    val `km-KH`: String,
    val cb: String,
    val `zh-CN`: String
) : Serializable {
    // The same texts under the names the Kotlin callers read.
    val en_US_2: String get() = `en-US`
    val km_KH_2: String get() = `km-KH`
    val zh_CN_2: String get() = `zh-CN`
}
