/*
 * A time window as strings; each is nullable but defaults to empty when omitted.
 */
package com.chaos.module_common_business.model

data class BusinessTimeBean(
    val startTime: String? = "",
    val endTime: String? = "",
    val timeSlot: String? = ""
)
