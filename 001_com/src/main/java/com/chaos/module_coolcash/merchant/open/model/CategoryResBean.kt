/*
 * Wraps a nullable list of parent categories, null when absent.
 */
package com.chaos.module_coolcash.merchant.open.model

data class CategoryResBean(var list: List<ParentCategoryBean>? = null)
