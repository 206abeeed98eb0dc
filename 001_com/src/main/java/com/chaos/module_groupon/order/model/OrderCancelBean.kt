/*
 * Pairs a refund order state code with a StoreName name; it is not Serializable.
 */
package com.chaos.module_groupon.order.model

import com.chaos.module_groupon.merchant.model.StoreName

data class OrderCancelBean(
    val type: String, //退款单状态 code
    val name: StoreName,
)
