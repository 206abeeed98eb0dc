/*
 * Immutable pair of a guarantee name and its content, both required non-null strings.
 */
package com.chaos.module_shop.main.model

data class ServicesGuarantee(
    val name: String,
    val content: String
)
