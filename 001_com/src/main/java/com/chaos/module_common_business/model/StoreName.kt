package com.chaos.module_common_business.model

import java.io.Serializable

/**
 * 店铺名字
 */
data class StoreName(
    val `en-US`: String = "",//英语
    val `km-KH`: String = "",//高棉语
    val `zh-CN`: String = "",//中文
) :Serializable
