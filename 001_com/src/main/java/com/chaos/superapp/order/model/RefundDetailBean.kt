/*
 * Pairs refund key-value rows with progress steps; both lists start empty.
 */
package com.chaos.superapp.order.model

data class RefundDetailBean(
    var refundInfo: List<RefundKeyValueBean> = mutableListOf(),
    var refundPrg: List<RefundProgressBean> = mutableListOf()
)
