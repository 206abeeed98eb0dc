package com.chaos.module_coolcash.secured.model

/**
 * 请求担保交易列表的返回值
 * @param list 交易列表
 */
data class TransactionOrderListResponse(
    val list:List<TransactionOrderBean>? = null
)
