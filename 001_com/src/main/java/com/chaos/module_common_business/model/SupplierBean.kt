/*
 * Carries one nullable Boolean, supplierFlag, as a data record.
 */
package com.chaos.module_common_business.model

data class SupplierBean(
    val supplierFlag: Boolean?
)
