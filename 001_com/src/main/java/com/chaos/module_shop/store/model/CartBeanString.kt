/*
 * Holds one store's group in a shopping cart as a serializable data class, keeping amounts, rates,
 * times and statuses as strings and the store's products in a nested list.
 */
package com.chaos.module_shop.store.model

import java.io.Serializable

/**
 * Every field has a default, so an instance can be built with no arguments; checked starts false
 * and checkable starts true.
 */
data class CartBeanString(
    var merchantDisplayNo: String? = "",
    var merchantNo: String? = "", // 商户ID
    var createTime: String? = "",
    var currency: String? = "",
    var delState: String? = "",
    var id: String? = "",
    var merchantStoreStatus: String? = "",
    var packingFee: String? = "", // package fee
    var shopCartItemDTOS: ArrayList<CartProductBeanString> = arrayListOf(),
    var storeId: String = "",
    var storeName: String? = "",
    var storeNameKm: String? = "",
    var storeNameZh: String? = "",
    var totalProductMoney: String? = "",
    var updateTime: String? = "",
    var valueAddedTax: String = "",
    var version: String? = "",
    var checked: Boolean = false,
    var checkable: Boolean = true,
    var total: String? = "",
    var vatRate: String = "",
    var storeNo: String = "",
    var requiredPrice: String? = ""
  ) : Serializable {

}
