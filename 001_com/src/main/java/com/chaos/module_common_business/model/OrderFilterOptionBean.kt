/*
 * A selectable order filter option with a localized name, business line and time range.
 */
package com.chaos.module_common_business.model

data class OrderFilterOptionBean(
    val name: LanguageBean?,
    val isSelected: String?,
    var businessLine: String?,
    var timeRange: String?
)
