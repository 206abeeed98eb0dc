package com.chaos.module_common_business.model

/**
 * @param isSuccess 是否成功
 * @param errorCode 失败code(意思是已领过或券无效)
 */
data class WMOnceCoupon(
    val couponNo: String,
    val isSuccess: Boolean,
    val errorCode: String
)
