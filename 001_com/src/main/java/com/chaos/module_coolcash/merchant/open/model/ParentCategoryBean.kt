/*
 * Holds a top-level category with its code, name, level and subcategories.
 */
package com.chaos.module_coolcash.merchant.open.model

data class ParentCategoryBean(
    val code: String? = null,
    val name: String? = null,
    val level: String? = null,
    val sub: MutableList<SubCategoryBean>? = null
)
