/*
 * An immutable id, name and value triple, with value-based equality because it is a data class.
 */
package com.chaos.module_shop.store.model

data class SpecificationValue(
    val id: Int,
    val name: String,
    val value: String
)
