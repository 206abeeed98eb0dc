package com.chaos.module_common_business.model

/**
 * 优惠券搜索筛选项
 * **/
data class CouponFilterOptionBean(
    val name: LanguageBean?,
    val isSelected: String?,
    var businessLine: String?,
    val sceneType: String?,
    val orderBy: String?
)
