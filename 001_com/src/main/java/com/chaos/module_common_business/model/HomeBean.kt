package com.chaos.module_common_business.model

/**
 * 首页打包数据
 */
data class HomeBean(
    val promotions: List<String>? = null
) : StoreCommonModel()
