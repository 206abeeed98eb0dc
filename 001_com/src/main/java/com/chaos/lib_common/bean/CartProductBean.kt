package com.chaos.lib_common.bean

import java.io.Serializable

/**
 * Cart line item passed between screens via Serializable, so every field type, including Price,
 * Property, ProductPromotion2, BatchCartProductBean and ProductCatDTO, must stay Serializable or
 * writing it fails at runtime. Defaults make every field optional: numeric values such as
 * purchaseQuantity ("0") and availableStock arrive as strings and must be parsed by callers.
 * productStatusResult defaults to "1" (orderable), so a missing value reads as normal stock;
 * checked starts false and checkable/operateable start true, so new items are unselected but
 * editable.
 */
data class CartProductBean(
    var availableStock: String = "",
    var inEffectVersionId: String = "",
    val createTime: String = "",
    val currency: String = "",
    val delState: String = "",
    var discountPrice: Price = Price(),
    var goodsId: String = "",
    var goodsNameI18n: String = "",
    var goodsSkuId: String = "",
    var goodsSkuNameI18n: String = "",
    var goodsSkuPrice: Price = Price(),
    var goodsState: String = "",
    var id: String = "",
    var picture: String = "",
    var properties: ArrayList<Property>? = arrayListOf(),
    var purchaseQuantity: String = "0",
    var salePrice: Price = Price(),
    var totalDiscountAmount: Price? = Price(),
    var itemDisplayNo: String? = "",
    var status: String = "",
    val updateTime: String = "",
    val version: String = "",
    var checked: Boolean = false,
    /**是否可选或可改变状态*/
    var checkable: Boolean = true,
    /**能否操作，比如修改产品数量等*/
    var operateable: Boolean = true,
    var merchantId: String = "",

    var shareCode:String?="",
    var discountStock:String ="",

    //promotion促销返
    var productPromotionRespDTO : ProductPromotion2? = ProductPromotion2(),
    val bestSale: Boolean = false,
    var type: String? = "",

    var storeType: Int? = -1,
    var productType: String? = "",

    //产品杂绩
    var weight: String? = null,   //重量
    var freightSetting: String? = null,
    var sp: String? = null,

    var usePromoCode: Boolean = false,
    var useShippingCoupon: Boolean = false,
    var useVoucherCoupon: Boolean = false,
    var useDeliveryFeeReduce: Boolean = false,
    var useStoreVoucherCoupon: Boolean = false,
    var usePlatformVoucherCoupon: Boolean = false,

    //爆款购物车
    var shopCartItemDTOS: List<BatchCartProductBean>? = null,
    var productCatDTO: ProductCatDTO? = null,
    var isShowStartTips: Boolean? = false,
    var isTakeDownTips: Boolean? = false,
    var startBuyTips: String? = "",
    //产品折扣活动数量
    var discountCount : Int = 0,
    var isSplitByLocal:Boolean? = false,
    var isInvalidProduct:Boolean? = false,//标记是不是无效商品
    var invalidMsg:String? = "",//无效商品原因
    var productStatusResult:String ="1",//-1下架，0缺货，1正常可下单状态
    var commodityActualPrice:Double? = 0.0//折扣价
):Serializable {
    /** The chosen property values of the line as the cart service sends them (blank when none). */
    var propertyValues: String? = ""

    /**
     * Free-product promotion of the line, as the order-confirm trial sends it: a flagged line with a quantity above 1
     * is shown split in two (see CartSubmitFragmentApollo.splitDiscountProduct). quantity is purchaseQuantity as a number.
     */
    var freeProductPromotionFlag: String? = null
    var freeProductPromotionQuantity: Int = 0
    var specQuantityMode: SpecQuantityMode? = null
    var quantity: Int
        get() = purchaseQuantity.toIntOrNull() ?: 0
        set(value) {
            purchaseQuantity = value.toString()
        }

    /** A copy of the line with the fields kept outside the constructor too. */
    fun cloneSelf(): CartProductBean = copy().also {
        it.propertyValues = propertyValues
        it.freeProductPromotionFlag = freeProductPromotionFlag
        it.freeProductPromotionQuantity = freeProductPromotionQuantity
        it.specQuantityMode = specQuantityMode
    }

    /** How a spec's quantity is counted; content.numeric is set for specs counted by number. */
    data class SpecQuantityMode(var content: Content? = null) : Serializable {
        data class Content(var numeric: Any? = null) : Serializable
    }
}
