/*
 * Wraps the duplicate-order check's single result, which is a nullable Boolean.
 */
package com.chaos.module_shop.order.model

data class CreateOrderDuplicateCheckRes(
    var result: Boolean?,
)
