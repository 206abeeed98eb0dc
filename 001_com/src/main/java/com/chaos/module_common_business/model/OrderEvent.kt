/*
 * One recorded order event: its type, description, time, operator, platform and any cancellation
 * reason.
 */
package com.chaos.module_common_business.model

data class OrderEvent(
    val eventDesc: String?,
    val eventTime: String?,
    val eventType: String?,
    val operatorName: String?,
    val operatorNo: String?,
    var operatePlatform: String?,
    val orderNo: String?,
    var orderCancelReason: CancelReason?,
)
