/*
 * Wraps a list of Content entries in a single content field.
 */
package com.chaos.module_shop.store.model

data class OrderListBean(
    val content: List<Content>
)
