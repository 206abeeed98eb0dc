/*
 * Wraps a non-null list of EstimatedBean in the content field.
 */
package com.chaos.module_shop.store.model

data class EstimatedBeanList(
    val content: List<EstimatedBean>
)
