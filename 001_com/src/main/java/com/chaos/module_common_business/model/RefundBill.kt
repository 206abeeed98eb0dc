/*
 * Serializable refund record with mutable fields; businessLine defaults to an empty string, while
 * the others default to null.
 */
package com.chaos.module_common_business.model

import java.io.Serializable

data class RefundBill(
    var businessLine: String? = "",
    var refundTransactionNo: String? = null,
    var refundAmount: Price? = null,
    // 日期
    var createTime: String? = null
): Serializable
