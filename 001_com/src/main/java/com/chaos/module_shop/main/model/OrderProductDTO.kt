/*
 * Data class for one product in an order. Every property is nullable, and items defaults to null
 * rather than to an empty list.
 */
package com.chaos.module_shop.main.model

data class OrderProductDTO(
    var thumbnail: String? = "",
    var type: String? = "",
    val productId: String? = "",
    val productName: String? = "",
    val weight: Int? = 0,
    //计价方式
    val freightSetting: String? = "",
    val items: List<ShopItem>? = null,

    var refundStatusDes: String? = "",
    var sp: String? = ""
)
