/*
 * Data class for one refund record. Its productId is the order product's id, not the order's. The
 * refundAmountMoney and images properties have no defaults, so every constructor call must supply
 * them.
 */
package com.chaos.module_shop.main.model

import com.chaos.module_common_business.model.Price

data class OrderRefundDTO(
    var id: String = "",
    var title: String = "", //标题
    var orderNo: String = "", //订单编号
    var productId: String = "", //订单商品Id 非订单id
    var applyType: String = "",
    var refundStatus: String = "",
    var refundType: String = "",
    var refundAmount: String = "",
    var refundAmountMoney: Price,
    var refundReason: String = "",
    var remarks: String = "",
    var phone: String = "",
    var images: List<String>,
    var date: String? = ""
)
