/*
 * Holds a shop's name, its spec strings, and a quantity kept as text.
 */
package com.chaos.module_shop.store.model

data class OrderShops (
    val shopName: String,
    val shopSpecs: List<String>,
    val shopQuantity: String
)
