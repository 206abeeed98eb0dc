/*
 * Carries delivery fee, timing, distance and range details; every property has a default, so it
 * can be built with no arguments.
 */
package com.chaos.superapp.order.model

import com.chaos.lib_common.bean.Price
import com.chaos.module_common_business.model.Name

/**
 * Only deliverFee is reassignable; the nullable fields default to null.
 */
data class DeliveryBean(
    var deliverFee: Price = Price(),
    val deliveryTime: String = "",
    val distance: String = "",
    val estimatedArrivalTime: String = "",
    val estimatedPreparedTime: String = "",
    val inRange: Boolean = false,
    val speedDelivery: Boolean? = null,
    val specialAreaDeliveryFee: Price? = null,
    val specialAreaDeliveryFeeRemark: Name? = null
)
