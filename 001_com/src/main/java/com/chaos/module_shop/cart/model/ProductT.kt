/*
 * Immutable, serializable record of one product's spec, prices, stock and shelf state.
 */
package com.chaos.module_shop.cart.model

import com.chaos.lib_common.bean.Price
import java.io.Serializable

/**
 * No field has a default, so every value must be passed; serialization also needs Price and Name
 * to be serializable.
 */
data class ProductT(
    val availableStock: String,
    val count: String,
    val discountPrice: Price,
    val inEffectVersionId: String,
    val name: Name,
    val packageFee: Price,
    val packageStrategy: String,
    val photo: String,
    val productId: String,
    val salePrice: Price,
    val shelfStatus: String,
    val specId: String,
    val specName: Name,
    val storeNo: String
) : Serializable
