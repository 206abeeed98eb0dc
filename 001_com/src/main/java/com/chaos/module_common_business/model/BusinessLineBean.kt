/*
 * Pairs a localized title with filter options; both the list and its entries may be null.
 */
package com.chaos.module_common_business.model

data class BusinessLineBean(
    val title: LanguageBean?,
    var option: List<OrderFilterOptionBean?>?
)
