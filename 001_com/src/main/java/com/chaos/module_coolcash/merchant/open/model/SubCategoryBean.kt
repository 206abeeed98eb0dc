/*
 * Holds one subcategory entry, nested in ParentCategoryBean's sub list.
 */
package com.chaos.module_coolcash.merchant.open.model

data class SubCategoryBean(
    val code: String? = null,
    val name: String? = null,
    val level: String? = null
)
