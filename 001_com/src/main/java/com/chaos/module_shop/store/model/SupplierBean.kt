/*
 * Wraps a single supplierFlag that may be true, false or null.
 */
package com.chaos.module_shop.store.model

data class SupplierBean(
    val supplierFlag: Boolean?,
)
