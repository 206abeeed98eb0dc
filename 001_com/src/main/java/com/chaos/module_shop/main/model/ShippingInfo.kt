/*
 * Delivery record whose freight uses the common Price type; areaName and consignee default to
 * empty strings, yet all fields still accept null.
 */
package com.chaos.module_shop.main.model

import com.chaos.module_common_business.model.Price

data class ShippingInfo(
    val address: String?,
    val areaName: String? = "",
    val consignee: String? = "",
    val freight: Price?,
    val phone: String?,
    val shippingMethodName: String?,
    val zipCode: String?
)
