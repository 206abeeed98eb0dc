/*
 * Groups the pay bills and refund bills of one aggregate order number. Both lists default to null
 * and the number defaults to "".
 */
package com.chaos.module_common_business.util

import com.chaos.module_common_business.model.PayBill
import com.chaos.module_common_business.model.RefundBill

import java.util.ArrayList

data class OrderCard(
    var aggregateOrderNo: String? = "",
    var payList: ArrayList<PayBill>? = null,
    var refundList: ArrayList<RefundBill>? = null
) {
}
