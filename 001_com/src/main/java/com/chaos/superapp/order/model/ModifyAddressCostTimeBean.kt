/*
 * Carries the delivery fee, time and distance for one address number; time and distance default to
 * "0".
 */
package com.chaos.superapp.order.model

import com.chaos.module_common_business.model.Price

data class ModifyAddressCostTimeBean(
    var addressNo: String? = "",
    val deliveryFee: Price? = null,
    val time: String = "0",
    val distance: String = "0"
)
