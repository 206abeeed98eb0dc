/*
 * Holds packing-charge and product total prices, plus two fields typed only as Any.
 */
package com.chaos.superapp.order.model

import com.chaos.lib_common.bean.Price

data class PackFee(
    val packingChargesTotalPrice: Price,
    val productAndSpecCheckDetailsReqDTOS: Any,
    val productTotalPrice: Price,
    val version: Any
)
