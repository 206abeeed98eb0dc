/*
 * Holds order counts for four stages; every field is var, so callers can change them in place.
 */
package com.chaos.module_shop.order.model

data class OrderCountBean(
    var paymentCount: Int,
    var reviewCount: Int,
    var shipmentCount: Int,
    var shippedCount: Int
)
