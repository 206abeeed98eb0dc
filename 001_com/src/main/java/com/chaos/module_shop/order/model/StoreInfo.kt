/*
 * Store identity fields; only merchantNo is mutable and defaults to null.
 */
package com.chaos.module_shop.order.model

data class StoreInfo(
    val storeId: String,
    val storeLogo: String,
    val storeName: String,
    val storeNo: String,
    val storeType: String,
    var merchantNo:String? = null // 第三方支持地图到店商户码
)
