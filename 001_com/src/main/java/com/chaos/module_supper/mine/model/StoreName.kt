package com.chaos.module_supper.mine.model

import java.io.Serializable

// Property names are the locale keys, read by field name
data class StoreName(
    val `en-US`: String = "",
    val `km-KH`: String = "",
    val `zh-CN`: String = ""
):Serializable
