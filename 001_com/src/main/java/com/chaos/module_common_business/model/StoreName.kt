package com.chaos.module_common_business.model

import java.io.Serializable

/**
 * 店铺名字
 */
data class StoreName(
    val `en-US`: String = "",//英语
    val `km-KH`: String = "",//高棉语
    val `zh-CN`: String = "",//中文
) :Serializable {
    /** The names under the readers' JVM-safe form (the JSON keys hold a dash). */
    val en_US_2: String get() = `en-US`
    val km_KH_2: String get() = `km-KH`
    val zh_CN_2: String get() = `zh-CN`
}
