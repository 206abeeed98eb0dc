/*
 * Holds one store's cart as a single mutable record of store identity, cart product lines, price
 * totals and selection or delivery flags; it implements Java serialization, so every non-null
 * field value (including Price, CartProductBean and whatever wmStoreCoupons holds) must itself be
 * serializable or writing the object fails.
 */
package com.chaos.module_shop.store.model

import java.io.Serializable

/**
 * As a data class, equals, hashCode and copy cover every constructor property, and copy is
 * shallow, so copies share the same lists and Price objects; shopCartItemDTOS defaults to an empty
 * list while shopCartGoodsItemRspDTOS defaults to null, so readers must null-check the latter.
 */
data class CartBean(
    var merchantDisplayNo:String? = "",
    var merchantNo: String? = "",
    var createTime: String? = "",
    var currency: String? = "",//币种
    var delState: String? = "",//删除状态
    var id: String? = "",
    var merchantStoreStatus: String? = "",//商铺状态
    var packingFee: Price? = Price(),
    var shopCartItemDTOS: ArrayList<CartProductBean>? = ArrayList(),//商品
    var storeId: String = "",
    var storeName: String? = "",
    var storeNameKm: String? = "",
    var storeNameZh: String? = "",
    var totalProductMoney: Price? = Price(),
    var updateTime: String? = "",
    var valueAddedTax: Price = Price(),//增值税
    var version: String? = "",
    var checked: Boolean = false,//是否选中
    var checkable: Boolean = true,//checkbox是否可勾选
    var total: Price? = Price(),//总价
    var vatRate: String = "",//商铺增值税率
    var storeNo: String = "",//商铺编号
    var requiredPrice: Price? = Price(),//起送金额
    var deliverPro: Boolean = false,//门店是否支持配送
    var marketType: String = "",
    var shareCode: String = "",//分享码
    var availableBestSaleCount: String? = "",//可购买最大件数
    var marketTypeMap: HashMap<String, ArrayList<String>> = HashMap(),

    var currentRequiredAmount: String? = "",//当前起送金额
    var type: String? = "",
    var goodsType: String? = "",
    var wmStoreCoupons: Any? = null,

    var buyType: String? = "",//0常规 1预售
    var shopCartGoodsItemRspDTOS: MutableList<CartProductBean>? = null,
    var isSingleSelect: Boolean = false,//是否选中
    var fullOrderState: Int = 10,//商家的满减状态
    var storeShareCode: String? = "",//门店分享码:配送的逻辑
    var pickUpStatus: Boolean = false,//是否自提
    var vatAmount: Price? = Price(),//增值税金额
    var trial: Price? = Price(),//试算金额
    var trialType: String? = "",//试算类型
    var entry: String? = "",//下单入口：single 单品购买
) : Serializable
