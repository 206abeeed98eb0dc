/*
 * Holds the packing-charge total and product total as Price values.
 */
package com.chaos.module_shop.cart.model

import com.chaos.lib_common.bean.Price

/**
 * productAndSpecCheckDetailsReqDTOS and version are typed Any, so their contents are not checked
 * here.
 */
class PackFee(
    val packingChargesTotalPrice: Price,
    val productAndSpecCheckDetailsReqDTOS: Any,
    val productTotalPrice: Price,
    val version: Any
)
