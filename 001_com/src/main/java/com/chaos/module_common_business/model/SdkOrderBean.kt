package com.chaos.module_common_business.model

/**
 * Only merchantNo through createTime have defaults, so callers must always pass the first five
 * values. The merchantName, qrData, timeOut and createTime fields are var and can be set after
 * construction.
 */
data class SdkOrderBean(
    val aggregateOrderNo: String?,//聚合支付单号（当订单为聚合支付订单时，有值，否则无
    val actualPayAmount: Price?,//支付实付总金额
    val payState: String?,//支付状态,10 已创建 20 待支付 30 支付中 40 支付成功 50 支付失败 60 已取消 70 已关闭 80 退款中 81 部分退款  85 全额退款
    val payOrderNo: String?,
    val outPayOrderNo: String?,
    val merchantNo: String? = "",
    val remark: String? = "",
    val businessLine: String? = "",
    var merchantName: String? = "",
    var qrData: String? = "",
    var timeOut: String? = "",
    var createTime: String? = ""
)
