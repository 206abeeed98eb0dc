/*
 * Groups three notices, any of which may be null.
 */
package com.chaos.module_shop.order.model

data class NoticeResponse(
    val overseasKnow: Notice?,
    val payOrderTop: Notice?,
    val payOrderPop: Notice?
)
