/*
 * Holds a refund's applied and actual amounts, its event list, refund method and state, each
 * nullable.
 */
package com.chaos.module_common_business.model

data class RefundInfo(
  val actualRefundAmount: Price?,
  val applyRefundAmount: Price?,
  val refundEventList: List<RefundEvent>?,
  val refundMethod: Int?,
  val refundState: Int?
)
