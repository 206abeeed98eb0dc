package com.chaos.lib_common.bean

import java.io.Serializable
import java.util.ArrayList

/**
 * 描述: 购物车详情列表对象
 */
data class CartBeanString(
    var merchantDisplayNo: String? = "",
    var merchantNo: String? = "",
    var createTime: String? = "",
    var currency: String? = "",
    var delState: String? = "",
    var id: String? = "",
    var merchantStoreStatus: String? = "",
    var packingFee: String? = "",
    var shopCartItemDTOS: ArrayList<CartProductBeanString> = arrayListOf() ,
    var storeId: String = "",
    var storeNameI18n: String? = "",
    var totalProductMoney: String? = "",
    var updateTime: String? = "",
    var valueAddedTax: String = "",
    var version: String? = "",
    var checked: Boolean = false,
    var checkable: Boolean = true,
    var total: String? = "",//折扣之前点总价
    var vatRate: String = "",
    var storeNo: String = "",
    var requiredPrice: String? = ""//订单满多少起送

) : Serializable
