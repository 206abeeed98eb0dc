/*
 * Holds one order feedback entry: its type, content, receiver contact and attached image paths.
 */
package com.chaos.superapp.order.model

data class OrderFeedbackBean(
    val createTime: String = "",
    val orderNo: String? = "",
    val feedBackType: String? = "",
    val content: String? = "",
    val receiverPhone: String? = "",
    var receiverName: String? = "10",
    val imagePath: List<String>?
)
