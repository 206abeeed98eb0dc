package com.chaos.module_common_business.model

//供筛选的数据
data class CouponSearchFilterBean(
    val availableRange: CouponFilterBean?,
    val couponType: CouponFilterBean?,
    val sort: CouponFilterBean?
)
