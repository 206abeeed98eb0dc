package com.chaos.module_shop.cart.model

import java.io.Serializable

/**
 * desc : 购物车按钮进行加购/减购入参
 */
data class CartAddParmsBean(
    var addDelta: String = "",  //商品数量增减步长
    var inEffectVersionId: String? = "",
    var itemDisplayNo: String? = "", //现货商品编号
    var purchaseQuantity: String = "",  //加购数量
    var storeNo: String = "", //门店编号
    var storeId: String = "",
    var goodsId: String = "", //商品spuId
    var goodsSkuId: String = "",
    var propertyIds: ArrayList<String> = arrayListOf(), //属性Id集合
    var userAccountId: String = "",  //用户Id
    var businessType: String = ""
) : Serializable
