/*
 * Holds one store's group of cart items together with its prices, fees, selection flags and store
 * status, as a mutable data holder that can be written out through Java serialization.
 */
package com.chaos.lib_common.bean

import java.io.Serializable

/**
 * Every parameter has a default, so an instance can be built with no arguments and then filled
 * field by field; most fields are nullable, so readers must handle null as well as the empty
 * defaults. Java serialization walks every non-transient field, so Price, CartProductBean and
 * whatever object is put in wmStoreCoupons must also be serializable, or writing the bean fails.
 */
data class CartBean(
    var merchantDisplayNo: String? ="",
    var merchantNo: String? = "",
    var createTime: String? = "",
    var currency: String? = "",
    var delState: String? = "",
    var id: String? = "",
    var merchantStoreStatus: String? = "",
    var packingFee: Price? = Price(),
    var shopCartItemDTOS: ArrayList<CartProductBean>? =  ArrayList(),
    var storeId: String = "",
    var storeNameI18n: String? = "",
    var totalProductMoney: Price? = Price(),
    var updateTime: String? = "",
    var valueAddedTax: Price = Price(),
    var version: String? = "",
    var checked: Boolean = false,
    var checkable: Boolean = true,
    var total: Price? = Price(),
    var vatRate: String = "",
    var storeNo: String = "",
    var requiredPrice: Price? = Price(),
    var deliverPro: Boolean = false,
    var marketType: String = "",
    var shareCode: String = "",
    var availableBestSaleCount: String? = "",
    var marketTypeMap: HashMap<String, ArrayList<String>> = HashMap(),
    var currentRequiredAmount: String? = "",
    var type: String? = "",
    var goodsType: String? = "",
    var wmStoreCoupons: Any? = null,
    var buyType: String? = "",
    var shopCartGoodsItemRspDTOS: List<CartProductBean>? = null,
    var isSingleSelect:Boolean = false,
    var fullOrderState:Int = 10,               //满单状态
    var storeShareCode:String? = "",
    var pickUpStatus:Boolean = false
): Serializable
