/*
 * Holds one order line as serializable data; prices and quantities come as nullable strings, not
 * numbers.
 */
package com.chaos.module_shop.home.model

import java.io.Serializable

/**
 * Only properties is non-null with no default; sp, supplierId and isInvalidSku are var and start
 * null.
 */
data class SaveOrderItemBean(
    val itemDisplayNo: String?, //商品编码
    val salePrice: String?, //销售价
    val inEffectVersionId: String?,
    val goodsId: String?,
    val purchaseQuantity: String?, //商品数量
    val discountPrice: String?, //折扣价
    val goodsSkuId: String?, //商品Sku
    val goodsName: String?, //商品名
    val picture: String?, //商品图片
    val properties: HashSet<PropertyInfo>, //询价搜索项
    val shareCode: String? = "",
    var sp: String? = null, //是否是跨境商品
    var supplierId: String? = null,
    var isInvalidSku: Boolean? = null
) : Serializable
