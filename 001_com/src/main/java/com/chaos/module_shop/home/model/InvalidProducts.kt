/*
 * Pairs one product id with its invalid SKUs; both fields default to null.
 */
package com.chaos.module_shop.home.model

data class InvalidProducts(
	val productId: String? = null,
	val invalidSkus: List<InvalidSkus>? = null
)
