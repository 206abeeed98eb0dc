/*
 * An optional company name with a mutable isSelect flag that starts false.
 */
package com.chaos.module_shop.store.model

data class PaymentCompanyRespDTO(
    val companyName: String? = null,
    var isSelect: Boolean = false )
