/*
 * Carries one product of a special goods list: regular, market and activity prices, stock, store
 * and activity data, plus string-keyed maps for the product and store names.
 */
package com.chaos.module_shop.main.model

import com.chaos.module_common_business.model.Price
import com.chaos.module_shop.home.model.ProductImage

/**
 * Only productId, nameLocales and goodsId are var, so just these can be reassigned after
 * construction.
 */
data class GoodsSpecialGoodsListBean(
    var productId: String = "",
    val name: String? = "",
    var nameLocales: Map<String, String>?,
    val price: Price?,// 价格
    val marketPrice: Price?,//市场价
    val productImages: List<ProductImage>?,// 商品图片
    val isOutOfStock: Boolean?,
    val thumbnail: String,
    val sales: String,
    val storeName: String?,
    val storeNameLocales: Map<String, String>?,
    val storeNo: String,
    val activityPrice: Price,// 活动价
    val activityId: String,
    var goodsId: String,
    val productType: Int,
    val stock: Int,// 库存
    val sourceProductId: String,
    val needNewUser: Int,
    val activityMsg: String,
    val labelTxt: String?,
    val sale: Boolean
)
