/*
 * Serializable record of one product spec in a store, holding stock, count, price, packaging and
 * promotion fields, with stock and counts kept as strings.
 */
package com.chaos.superapp.home.model

import com.chaos.lib_common.bean.Price
import com.chaos.module_common_business.model.ProductPromotion
import java.io.Serializable

/**
 * count, discountCount, packageFee, properties and the promotion fields are vars, so equals and
 * hashCode change after mutation; don't mutate instances used as map keys or set members.
 */
data class ProductT(val availableStock: String,
                    var count: String,
                    var discountCount: String,
                    val discountPrice: Price,
                    val inEffectVersionId: String,
                    val nameI18n: String,
                    var packageFee: Price,
                    val packageShare: String,
                    val packageStrategy: String?,
                    val photo: String,
                    val productId: String,
                    val salePrice: Price,
                    val shelfStatus: String,
                    val specId: String,
                    val specNameI18n: String? = "",
                    val storeNo: String,
                    var properties: ArrayList<PropertyTrail> = arrayListOf(),
                    var freeProductPromotionAmount: Price? = Price(),
                    var productPromotion: ProductPromotion? = null
) : Serializable
