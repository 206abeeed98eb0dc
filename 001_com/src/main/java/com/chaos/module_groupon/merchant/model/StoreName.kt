package com.chaos.module_groupon.merchant.model

import java.io.Serializable

// Property names match the locale keys of the serialized data.
data class StoreName(
    val `en-US`: String = "",
    val `km-KH`: String = "",
    val `zh-CN` : String = ""
) : Serializable
