/*
 * Lists available time slots and payment method strings for an order.
 */
package com.chaos.module_shop.cart.model

/**
 * Neither list has a default, so both must be supplied.
 */
class OrderInfoBean(
    val availableTime: MutableList<AvailableTime>,
    val paymentMethods: MutableList<String>
)
