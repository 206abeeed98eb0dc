/*
 * Holds one store's cart for an order, with its items, store names, and money amounts kept as
 * strings; Java serialization also needs each SaveOrderItemBean to be Serializable.
 */
package com.chaos.module_shop.home.model

import java.io.Serializable

/**
 * Only vatRate is non-null, so every construction must supply it; six properties are var and can
 * change after creation.
 */
data class SaveOrderBeanShop(
    var merchantNo: String?,
    val storeNo: String?,
    val createTime: String?,
    val currency: String?,
    val delState: String?,
    val id: String?,
    val merchantStoreStatus: String?,
    val packingFee: String?,
    var shopCartItemDTOS: ArrayList<SaveOrderItemBean>?,
    val storeId: String?,
    val storeName: String?,
    val storeNameKm: String?,
    val storeNameZh: String?,
    val totalProductMoney: String?,
    val updateTime: String?,
    val valueAddedTax: String?,
    val version: String?,
    var checked: Boolean?,
    var checkable: Boolean?,
    var total: String?,
    var vatRate: String
): Serializable
