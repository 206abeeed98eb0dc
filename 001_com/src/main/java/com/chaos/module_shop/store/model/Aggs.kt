/*
 * Wraps a list of Category values under the categorys field.
 */
package com.chaos.module_shop.store.model

data class Aggs(
    val categorys: List<Category>
)
