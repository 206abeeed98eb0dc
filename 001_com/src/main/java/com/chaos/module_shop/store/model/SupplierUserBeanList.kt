/*
 * Wraps supplier users in a MutableList that callers may change in place.
 */
package com.chaos.module_shop.store.model

data class SupplierUserBeanList(
    val list: MutableList<SupplierUserBean>,
)
