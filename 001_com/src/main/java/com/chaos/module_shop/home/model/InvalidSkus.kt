/*
 * Groups nullable product and SKU ids with an invalid code and message.
 */
package com.chaos.module_shop.home.model

data class InvalidSkus(
    val productId: String? = null,
    val skuId: String? = null,
    val invalidCode: String? = null,
    val invalidMsg: String? = null,
)
