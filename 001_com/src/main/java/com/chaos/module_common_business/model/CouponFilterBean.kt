package com.chaos.module_common_business.model

/**
 * 优惠券搜索筛选条显示标题
 * **/
data class CouponFilterBean(
    val title: LanguageBean?,
    var option: MutableList<CouponFilterOptionBean>?
)
