package com.chaos.module_common_business.model

/**
 * 子店铺类型model，点击品牌店铺展示获取类型
 */
data class HomeStoreType(
    val code: String? = ""
)
