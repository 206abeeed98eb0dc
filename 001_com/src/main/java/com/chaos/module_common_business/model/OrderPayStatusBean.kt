/*
 * Holds one order's payment result: payable and paid Price amounts, payment channel and method,
 * order numbers, pay time and an integer state.
 */
package com.chaos.module_common_business.model

data class OrderPayStatusBean(
    val actualPayAmount: Price,// 实际支付的金额
    val aggregateOrderNo: String,
    val outPayOrderNo: String,
    val payChannel: String, // 支付渠道
    val payOrderNo: String, // 支付订单号
    val payStateEnum: Int, // 支付状态
    val payTime: String,
    val payableAmount: Price, // 应付金额
    val paymentMethod: String // 支付方式
)
