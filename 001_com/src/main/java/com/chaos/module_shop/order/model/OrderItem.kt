/*
 * Immutable record of one ordered SKU, pairing its quantity with per-unit and total cost and price
 * amounts.
 */
package com.chaos.module_shop.order.model

import com.chaos.module_common_business.model.Price

data class OrderItem(
    val cost: Price,
    val id: String,
    val name: String,
    val orders: String,
    val price: Price,
    val quantity: Int,
    val skuId: String,
    val skuSn: Any,
    val specifications: String,
    val thumbnail: String,
    val totalCost: Price,
    val totalPrice: Price
)
