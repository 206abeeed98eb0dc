/*
 * Mutable, Serializable holder of store, goods, SKU, property-id and quantity fields; every
 * property has a default, so an instance can be built empty and filled in step by step.
 */
package com.chaos.superapp.home.model

import java.io.Serializable

data class CartAddParmsBean(
    var addDelta: String = "",
    var inEffectVersionId: String? = "",
    var itemDisplayNo: String? = "",
    var purchaseQuantity: String = "",
    var storeNo: String = "",
    var storeId: String = "",
    var goodsId: String = "",
    var goodsSkuId: String = "",
    var propertyIds: ArrayList<String> = ArrayList(),
    var userAccountId: String = "",
    var businessType: String = "",
    var itemCount: String = "",
    var queryShopCar: Any? = null
) : Serializable
