/*
 * Serializable cart line record; every field, including purchaseQuantity and updateTime, is a
 * non-null String defaulting to empty.
 */
package com.chaos.superapp.home.model

import java.io.Serializable

data class ShopCartItemBOS(
    var inEffectVersionId: String = "",
    var goodsId: String = "",
    var goodsSkuId: String = "",
    var propertyValues: String = "",
    var purchaseQuantity: String = "",
    var updateTime: String = ""
) : Serializable
