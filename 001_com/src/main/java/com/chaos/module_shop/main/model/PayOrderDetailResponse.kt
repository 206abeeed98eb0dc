/*
 * Mutable payment-order record whose four identifier and method strings default to empty, while
 * the three Price amounts, payment state, times and merchant number have no default and must be
 * passed when constructing it.
 */
package com.chaos.module_shop.main.model

import com.chaos.module_common_business.model.Price

data class PayOrderDetailResponse(
        var aggregateOrderNo: String = "",
        var paymentMethod: String = "",
        var payOrderNo: String = "",
        var payChannel: String = "", // 支付渠道
        var outPayOrderNo: String = "",
        var actualPayAmount: Price,//支付价值
        var payableAmount: Price,
        var totalPayableAmount: Price,
        var payStateEnum: String, // 支付状态
        var payTime: String, // 支付时间
        var cancelTime: String, // 取消时间
        var merchantNo: String //商户号
)
