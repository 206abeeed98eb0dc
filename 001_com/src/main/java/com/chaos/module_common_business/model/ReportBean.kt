/*
 * Pairs a multilingual title with a click event string that defaults to empty.
 */
package com.chaos.module_common_business.model

data class ReportBean(
    var title: LanguageBean?,
    var clickEvent: String? = "",
)
