/*
 * Serializable order item holding the SKU, quantity, prices and currency as Strings that default
 * to empty. Only taxesPrice may be null.
 */
package com.chaos.module_groupon.common.model

import java.io.Serializable

data class GroupOrderItemBean(
    var skuId: String = "",
    var num: String = "",
    var goodsId: String = "",
    var price: String = "",
    var servicePrice: String = "",
    var taxesPrice: String? = "",
    var currencyType: String = "",
    var code : String = ""
) : Serializable {

}
