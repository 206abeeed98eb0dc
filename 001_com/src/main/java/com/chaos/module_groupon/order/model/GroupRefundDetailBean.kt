package com.chaos.module_groupon.order.model

import java.io.Serializable

/**
 * Serializable means every property type, including the nested refund amount and refund way beans,
 * must also be Serializable or serializing this bean fails at runtime.
 */
data class GroupRefundDetailBean(
    val refundJrnNo: String, //退款流水号
    val payType: String, //支付方式
    val aggregateOrderNo: String, //聚合订单号
    val payOrderId: String, //支付单号
    val refundOrderState: Int, //退款单状态
    val createTime: String, //退款申请时间
    val updateTime: String, //退款时间
    val applyRefundAmount: GroupApplyRefundAmountBean, //退款信息
    val refundWay: GroupRefundWayBean, //退款方式
    var cancelStautsCode: String?, //取消 order code
) : Serializable
