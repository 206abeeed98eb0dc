/*
 * Carries one store's list of cart items, its storeId and storeNo, and an updateTime string.
 */
package com.chaos.module_shop.cart.model

import java.io.Serializable

/**
 * Every field has an empty default, so an instance can be built with no arguments.
 */
data class CartQueryOffLineBean(
    var shopCartItemBOS: ArrayList<ShopCartItemBOS> = ArrayList(),
    var storeId: String = "",
    var storeNo: String = "",
    var updateTime: String = ""
):Serializable
