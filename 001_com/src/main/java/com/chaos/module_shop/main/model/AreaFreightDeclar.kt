/*
 * Holds a shipping-fee declaration: the declared areas text, the fee as a string and as a Price,
 * and freight templates.
 */
package com.chaos.module_shop.main.model

import com.chaos.module_common_business.model.Price

data class AreaFreightDeclar(
    /**
     * areaDeclare : 北京市/北京市/丰台区、上海市/上海市/嘉定区
     * freightPrice : 14.00
     */

    val areaDeclare:String?,
    val freightPrice:String?,
    val freightPriceMoney:Price?,
    val freightTemplate:MutableList<FreightTemplate?>
)
