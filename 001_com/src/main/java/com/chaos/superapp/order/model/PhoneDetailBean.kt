/*
 * Holds one top-up order's amounts, status, times and top-up number, keyed by a required aggregate
 * order number.
 */
package com.chaos.superapp.order.model

import com.chaos.module_common_business.model.Price
import com.chaos.module_common_business.model.RefundInfo

data class PhoneDetailBean(
    val aggregateOrderNo: String,
    val createTime: String? = "",
    val logoUrl: String? = "",
    val orderAmt: Price?,
    val orderStatus: String? = "",
    val payeeAmt: Price?,
    val topUpNumber: String? = "",
    val transactionTime: String? = "",
    var refundInfo: RefundInfo?
)
