/*
 * Holds an optional business line and time range that together filter order searches.
 */
package com.chaos.module_common_business.model

data class OrderCommonSearchFilterBean(
    val businessLine: BusinessLineBean?,
    val timeRange: TimeRangeBean?
)
