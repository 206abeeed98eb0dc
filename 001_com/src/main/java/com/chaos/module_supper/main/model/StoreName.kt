/*
 * Holds a store name in three locales, each defaulting to an empty string; it is Serializable so
 * the Serializable StoreListBean can carry it.
 */
package com.chaos.module_supper.main.model

import java.io.Serializable

data class StoreName(
    val en_US_2: String = "",
    val km_KH_2: String = "",
    val zh_CN_2: String = ""
) : Serializable {

    // Locale codes are shown with hyphens
    override fun toString(): String = "StoreName(en-US=$en_US_2, km-KH=$km_KH_2, zh-CN=$zh_CN_2)"
}
