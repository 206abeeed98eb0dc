/*
 * Holds an order number and its outPayOrderNo together as one immutable value.
 */
package com.chaos.module_common_business.model

data class CreateOrderBean(
    val orderNo: String,
    val outPayOrderNo: String
)
