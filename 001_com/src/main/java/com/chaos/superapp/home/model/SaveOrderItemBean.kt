/*
 * Describes one entry of SaveOrderBean's list, with prices and quantity kept as nullable strings.
 */
package com.chaos.superapp.home.model

import java.io.Serializable
import java.util.HashSet

/**
 * All properties are val, and only properties, a HashSet of PropertyInfo, is non-null.
 */
data class SaveOrderItemBean(
        val itemDisplayNo: String?,
        val salePrice: String?,
        val inEffectVersionId: String?,
        val goodsId: String?,
        val purchaseQuantity: String?,
        val discountPrice: String?,
        val goodsSkuId: String?,
        val goodsName: String?,
        val picture: String?,
        val properties: HashSet<PropertyInfo>
) : Serializable
