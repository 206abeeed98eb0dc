/*
 * Holds freight pricing for first and continued weight, giving each price as a String and as a
 * Price; every field may be null.
 */
package com.chaos.module_shop.main.model

import com.chaos.module_common_business.model.Price

data class FreightTemplate(
    val name: String?,
    val fullName: String?,
    val firstWeight: String?,
    val continueWeight: String?,
    val firstPrice: String?,
    val firstPriceMoney: Price?,
    val continuePrice: String?,
    val continuePriceMoney: Price?,
)
