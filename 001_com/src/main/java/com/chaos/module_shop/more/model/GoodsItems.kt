/*
 * Holds one goods line's price, SKU and quantity fields; only price, sn and name can be
 * reassigned.
 */
package com.chaos.module_shop.more.model

import com.chaos.module_common_business.model.Price

/**
 * specificationValue can be null and can hold null entries, so readers must check both.
 */
data class GoodsItems(
    val id: String,
    var price: Price?,
    val productId: String,
    val createdDate: String,
    val skuId : String,
    val lastModifiedDate : String,
    var sn: String,
    var name : String,
    val type :String,
    val weight : Int,
    val isDelivery :Boolean,
    val thumbnail :String,
    val quantity : Int,
    val shippedQuantity : Int,
    val returnedQuantity : Int,
    val specificationValue : List<String?>?
)
