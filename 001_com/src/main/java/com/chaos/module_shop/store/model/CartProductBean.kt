/*
 * Holds one shopping-cart line item in a single Serializable data class with a default for every
 * field: product and SKU identity, localized names, prices, stock, promotion data,
 * coupon-eligibility flags, and client-side selection and grouping state.
 */
package com.chaos.module_shop.store.model

import java.io.Serializable

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor on the
 * JVM. Equality and hashCode cover all these properties, so toggling checked or changing
 * purchaseQuantity makes two otherwise identical items unequal. copy() is shallow, so copies share
 * the properties and shopCartItemDTOS lists. Stock, quantity and status are held as strings; for
 * example, purchaseQuantity starts at "0" and must be parsed before arithmetic. Java serialization
 * succeeds only if nested types such as Price and Property are serializable too.
 */
data class CartProductBean(
    var availableStock: String="",// 可用库存,
    var inEffectVersionId: String="", //生效的版本id
    val createTime: String = "",
    val currency: String = "",
    val delState: String = "",
    var discountPrice: Price = Price(), //类型: 优惠金额 + 币种
    var goodsId: String = "",
    var goodsName: String = "",
    var goodsSkuId: String = "",
    var goodsSkuName: String = "",
    var goodsSkuNameKM: String = "",
    var goodsSkuNameZH: String = "",
    var goodsSkuPrice: Price = Price(),
    var goodsState: String = "",
    var id: String = "",
    var nameKm: String = "",
    var nameZh: String = "",
    var picture: String = "",
    var properties: ArrayList<Property>? = ArrayList(),
    var purchaseQuantity: String = "0",
    var salePrice: Price = Price(),
    var totalDiscountAmount: Price? = Price(),
    var itemDisplayNo: String? = "",//单品编号
    var status: String = "",  //状态状态:0 已下架 1 已上架
    val updateTime: String = "",
    val version: String = "",

    var checked: Boolean = false,//是否选择购买
    var checkable: Boolean = true,//是否可选中购买
    var operateable: Boolean = true, //是否可编辑
    var merchantId: String = "",
    var shareCode: String? = "",//分享码
    var discountStock: String = "",//优惠库存
    var productPromotionRespDTO: ProductPromotion2? = ProductPromotion2(), //最优促销 营销
    val bestSale: Boolean = false, //是否爆款
    var type: String? = "",// 0 普通商品  1 预售
    var storeType: Int? = -1, //渠道
    var productType: String? = "",// 0 普通商品  1 跨城商品
    var weight: String? = null,//商品重量
    var freightSetting: String? = null,//商品运费设置ID
    var sp: String? = null, //是否是跨境商品
    var usePromoCode: Boolean = false, //是否不可选折扣券
    var useShippingCoupon: Boolean = false, //是否不可选运费券
    var useVoucherCoupon: Boolean = false, //是否不可选商家券
    var useDeliveryFeeReduce: Boolean = false,//是否不可选配送费活动
    var useStoreVoucherCoupon: Boolean = false, //是否不可选店铺券
    var usePlatformVoucherCoupon: Boolean = false, //是否不可选平台券
    var shopCartItemDTOS: MutableList<BatchCartProductBean>? = null,//组合商品
    var productCatDTO: ProductCatDTO? = null,//商品分类
    var isShowStartTips: Boolean? = false, //是否展示 为生效提示文案
    var isTakeDownTips: Boolean? = false,//是否展示 已下架提示文案
    var startBuyTips: String? = "",//为生效提示
    var discountCount: Int = 0,//优惠数量 - 优惠库存
    var isSplitByLocal: Boolean? = false, //是否默认分组为大件商品，只做前端分组显示
    var isInvalidProduct: Boolean? = false, //是否默认分组为无效产品，只做前端分组显示
    var invalidMsg: String? = "",//无效说明
    var productStatusResult : String= "1" //  0 下架,1 上架,2 删除
) : Serializable
