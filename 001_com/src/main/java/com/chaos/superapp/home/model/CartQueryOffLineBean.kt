/*
 * Serializable holder of a ShopCartItemBOS list with storeId, storeNo and updateTime strings, all
 * defaulting to empty.
 */
package com.chaos.superapp.home.model

import java.io.Serializable

data class CartQueryOffLineBean(
    var shopCartItemBOS: ArrayList<ShopCartItemBOS> = ArrayList(),
    var storeId: String = "",
    var storeNo: String = "",
    var updateTime: String = ""
) : Serializable
