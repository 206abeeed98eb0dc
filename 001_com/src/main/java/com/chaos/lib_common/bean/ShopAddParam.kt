/*
 * Mutable, serializable bundle of four required strings; quantity is kept as text.
 */
package com.chaos.lib_common.bean

import java.io.Serializable

data class ShopAddParam(
    var shareCode: String,
    var quantity: String,
    var skuId: String,
    var sp: String
) : Serializable
