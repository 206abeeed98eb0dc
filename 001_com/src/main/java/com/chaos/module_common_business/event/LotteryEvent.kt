/*
 * Carries one nullable aggregateOrderNo, so receivers must handle the null case.
 */
package com.chaos.module_common_business.event

data class LotteryEvent(var aggregateOrderNo: String?)
