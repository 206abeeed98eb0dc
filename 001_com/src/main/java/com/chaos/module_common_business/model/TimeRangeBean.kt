/*
 * Pairs a nullable title with a reassignable list of filter options.
 */
package com.chaos.module_common_business.model

data class TimeRangeBean(
    val title: LanguageBean?,
    var option: List<OrderFilterOptionBean>?
)
