/*
 * Immutable category value; equality and hashing compare all four string fields.
 */
package com.chaos.module_shop.store.model

data class Category(
    val icon: String,
    val id: String,
    val locale: String,
    val name: String
)
