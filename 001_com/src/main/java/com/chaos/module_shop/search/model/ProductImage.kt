/*
 * Five nullable image fields; the strings default to empty and order defaults to zero.
 */
package com.chaos.module_shop.search.model

data class ProductImage(
    val large: String? = "",
    val medium: String? = "",
    val order: Int? = 0,
    val source: String? = "",
    val thumbnail: String? = ""
)
