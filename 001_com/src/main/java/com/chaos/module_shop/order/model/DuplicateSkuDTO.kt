/*
 * One SKU line for duplicate checking: SKU id and quantity, both nullable.
 */
package com.chaos.module_shop.order.model

data class DuplicateSkuDTO(
    var quantity: Int? = null,
    var skuId: String? = null
)
