/*
 * Groups nullable delivery, pack fee, calculation and VAT parts; only the free-product discount
 * has a default, a new Price.
 */
package com.chaos.module_shop.cart.model

import com.chaos.lib_common.bean.Price

data class CalculateResponse(
    var deliveryBean: DeliveryBean?,
    var packFee: PackFee?,
    var calculate: Traild?,
    var vatAmout: Price?,
    var vatRate: String?,
    var freeProductDiscountAmount: Price? = Price()
)
