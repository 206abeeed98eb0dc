package com.chaos.lib_common.bean

import androidx.annotation.Keep
import com.chaos.lib_common.utils.GlobalVarUtils
import java.io.Serializable

/**
 * Every field is nullable with a default, so a missing value reads as that default or null.
 */
@Keep
data class PriceRanges(
    val startQuantity: String? = "0",
    val price: Price? = null,
    val tradePrice: Price? = null,
    val additionPrice: Price?= null,
    var isSelect: Boolean? = false,
    var unit: String? = "",
    var startSell: String? = ""
) : Serializable{

    // Suppliers get the trade price when one is set, everyone else the regular price
    fun getRolePrice() : Price?{
        // Suppliers get the trade price if it is set; a null trade price falls back to the regular
        // price.
        if (GlobalVarUtils.isSupplier()){
            if (tradePrice != null){
                return tradePrice
            }
        }
        // May return null when the regular price is also null.
        return price
    }
}
