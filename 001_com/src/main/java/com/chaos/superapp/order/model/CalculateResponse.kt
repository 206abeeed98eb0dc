/*
 * Carries an order price calculation: delivery and packing fees, VAT amount and rate, discount
 * amounts for free and best-sale products, and the related products. The discount amounts default
 * to fresh Price objects and the product list to an empty list.
 */
package com.chaos.superapp.order.model

import com.chaos.lib_common.bean.Price
import com.chaos.superapp.home.model.ProductT

data class CalculateResponse(
    var deliveryBean: DeliveryBean?,
    var packFee: PackFee?,
    var calculate: traild?,
    var vatAmout: Price?,
    var vatRate: String?,
    var freeProductDiscountAmount: Price? = Price(),
    var freeBestSaleDiscountAmount: Price? = Price(),
    var trailProducts: MutableList<ProductT> = ArrayList()
)
