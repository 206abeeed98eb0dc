package com.chaos.module_common_business.model

/*
   退款信息
 */
data class UpdateAddressRefundInfo(
    val refundState : Int?,   // 退款状态
    val aggregateNo : String? // 聚合单号
)
