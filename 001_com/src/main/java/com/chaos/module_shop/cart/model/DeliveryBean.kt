/*
 * Delivery quote for a cart, with a fee, timing and distance text, and a range flag.
 */
package com.chaos.module_shop.cart.model

import com.chaos.lib_common.bean.Price

/**
 * Every field has a default, so an empty instance can be built with no arguments.
 */
data class DeliveryBean(
    var deliverFee: Price = Price(),
    val deliveryTime: String = "",
    val distance: String = "",
    val estimatedArrivalTime: String = "",
    val estimatedPreparedTime: String = "",
    val inRange: Boolean = false
)
