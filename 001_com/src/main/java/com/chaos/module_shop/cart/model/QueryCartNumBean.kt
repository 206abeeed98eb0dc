/*
 * Carries three cart counts as nullable strings, each defaulting empty.
 */
package com.chaos.module_shop.cart.model

data class QueryCartNumBean(
    val totalItems: String? = "",
    val singleShoppingCartCount: String? = "",
    val batchShoppingCartCount: String? = ""
)
