package com.chaos.lib_common.bean

import java.io.Serializable

/*
购物车商品
 */

data class CartProductBeanString(
    var availableStock: String = "", // 库存
    var inEffectVersionId: String = "", // 商品有效版本ID
    var createTime: String? = "", // 创建时间
    var currency: String = "", // 货币类型
    var delState: String = "", // 是否删除：0否；1是
    var discountPrice: String = "", // 折扣基准
    var goodsId: String = "", // 商品ID
    var goodsNameI18n: String = "", // 商品国际化名称
    var goodsSkuId: String = "", // 商品SKU
    var goodsSkuNameI18n: String = "", // 商品SKU国际化名称
    var goodsSkuPrice: String = "", // 商品SKU销售价
    var goodsState: String = "", // 商品状态：0待审核；1已上架；2已下架；3已删除
    var id: String = "",
    var picture: String = "", // 图片
    var properties: ArrayList<Property> = arrayListOf(), // 集合
    var purchaseQuantity: String = "", // 购买数量
    var salePrice: String = "", // 销售价格
    var totalAmount: String = "", // 商品SKU总金额
    var itemDisplayNo: String = "", // 购物车项号
    var status: String = "", // '状态：0： 无效商品；1：有效商品'
    var updateTime: String = "",
    var version: String = "",
    var checked:Boolean = false,
    var checkable:Boolean = true,
    var operateable:Boolean = true,
    var merchantId:String = "",
    var shareCode:String?="",
) : Serializable
