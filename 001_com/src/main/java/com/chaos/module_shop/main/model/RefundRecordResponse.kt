/*
 * Holds up to three refund parts, all nullable and defaulting to null, so an empty instance can be
 * built.
 */
package com.chaos.module_shop.main.model

data class RefundRecordResponse(
    var orderRefundDTO: OrderRefundDTO? = null,
    var orderRefundFlow: OrderRefundFlow? = null,
    var userRefundFlow: UserRefundFlow? = null
)
