package com.chaos.module_common_business.model

import java.io.Serializable

// Property names match the locale keys of the serialized data
data class MerchantName(
    val `en-US`: Any,
    val `km-KH`: Any,
    val `zh-CN`: Any
) : Serializable
