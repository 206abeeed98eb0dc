package com.chaos.module_shop.more.model

/**
 * 自定义数据源
 */
data class StoreInfo (
    val storeNo: String,
    val name: String,
    val storePhone: String,
    val type: String,
)
