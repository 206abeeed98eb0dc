package com.chaos.module_shop.cart.model

import java.io.Serializable

/**
 * 购物车商品列表数据实体
 */
data class ShopCartItemBOS(
    var inEffectVersionId:String = "",
    var goodsId: String = "",
    var goodsSkuId: String = "",
    var propertyValues: String = "",
    var purchaseQuantity:String = "",
    var updateTime: String = ""
)  : Serializable
