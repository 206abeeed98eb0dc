package com.chaos.module_coolcash.bills.model

// 流水列表
data class BillsResponse(
    val list: List<BillDetail>? = null,
)
