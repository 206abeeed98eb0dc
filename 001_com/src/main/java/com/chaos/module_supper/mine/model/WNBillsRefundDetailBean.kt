/*
 * Pairs a refund order number with its refunded Price, and either one may be null.
 */
package com.chaos.module_supper.mine.model

import com.chaos.module_common_business.model.Price

data class WNBillsRefundDetailBean(
    val refundOrderNo: String?,
    val refundAmount: Price? = null
)
