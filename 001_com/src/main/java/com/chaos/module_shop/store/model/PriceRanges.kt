/*
 * Holds one quantity-based price tier of a product, with retail, trade and extra prices, and
 * chooses which price applies to the current user role.
 */
package com.chaos.module_shop.store.model

import com.chaos.lib_common.utils.GlobalVarUtils
import java.io.Serializable

data class PriceRanges(
    val startQuantity: String? = "0",   // 起批量
    val price: Price? = null,   // 零售价
    val tradePrice: Price? = null,  // 批发价
    val additionPrice: Price? = null,   // 保险价
    var isSelect: Boolean? = false, // 是否选中
    var unit: String? = "",  // 商品单位
    var startSell: String? = ""    // 起批量
) :
    Serializable {
    // 供应商优先取批发价，没有批发价时取零售价
    val rolePrice: Price?
        get() {
            // Recomputed on each read, so it follows the current supplier flag; returns null when
            // the chosen price is null.
            return if (GlobalVarUtils.isSupplier()) tradePrice ?: price else price
        }
}
