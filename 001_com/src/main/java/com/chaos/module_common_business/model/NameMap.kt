package com.chaos.module_common_business.model

import java.io.Serializable

/**
 * Serializable for Bundle passing; tl and vi are nullable and default to empty.
 */
data class NameMap(
        val en: String,//英语
        val kh: String,//柬埔寨
        val zh: String,//中文
        val tl: String? = "",//菲律宾
        val vi: String? = ""//越南
) : Serializable
