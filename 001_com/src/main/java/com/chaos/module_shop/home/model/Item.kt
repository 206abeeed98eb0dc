/*
 * Mutable SKU entry holding quantity, share code and sp, all as Strings.
 */
package com.chaos.module_shop.home.model

data class Item(
    var quantity: String = "",
    var skuId: String = "",
    var shareCode: String = "",
    var sp: String = ""
)
