/*
 * Serializable snapshot of one cart line in which every field has a default, so it can be built
 * with no arguments.
 */
package com.chaos.lib_common.bean

import java.io.Serializable

/**
 * Only totalDiscountAmount and purchaseQuantity are non-null; goodsState and propertyValues are
 * typed Any? but default to an empty string.
 */
data class SubCountUpdateBean(
    val totalDiscountAmount: Price = Price(), //总优惠价格
    val currency: String? = "", //货币单位
    val goodsSkuId: Int? = 0, //Sku id
    val goodsSkuName: String? = "",
    val goodsState: Any? = "",
    val itemDisplayNo: String? = "",
    val merchantDisplayNo: String? = "",
    val propertyValues: Any? = "",
    val purchaseQuantity: Int = 0, //购物车商品数量
    val skuDiscountPrice: Price? = Price(),
    val skuSalePrice: Price? = Price(), //Sku 价格
    val totalAmount: Price? = Price(), //总金额
    val userAccountId: String? = "",
    val userDisplayNo: String? = "",
) : Serializable
