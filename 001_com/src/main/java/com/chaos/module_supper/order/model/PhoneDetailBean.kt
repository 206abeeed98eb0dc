/*
 * Holds the details of one phone top-up order, with its order and payee amounts as Price.
 */
package com.chaos.module_supper.order.model

import com.chaos.module_common_business.model.Price

/**
 * Only aggregateOrderNo, orderAmt and payeeAmt have no defaults, so they must always be passed.
 */
data class PhoneDetailBean(
    val aggregateOrderNo: String,
    var expirationTime: String? = "",
    val createTime: String = "",
    val logoUrl: String? = "",
    val orderAmt: Price?,
    val orderStatus: String? = "", // 订单状态:待支付、已支付、支付失败、已取消、充值中、充值成功、充值失败、已关闭
    val payeeAmt: Price?,
    val topUpNumber: String? = "", // 手机号码
    val transactionTime: String? = "", // 交易完成时间
    var outPayOrderNo: String? = ""
)
