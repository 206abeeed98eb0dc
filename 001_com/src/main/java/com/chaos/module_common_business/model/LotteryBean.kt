/*
 * Carries a lottery count with theme and activity URLs, all nullable.
 */
package com.chaos.module_common_business.model

data class LotteryBean(
    val count: Int?,
    val lotteryThemeUrl: String?,
    val activityUrl: String?
)
