package com.chaos.module_common_business.model

/**
 * Like SdkOrderBean, but remark holds a LanguageBean and both payDiscountAmount and
 * payActualPayAmount have no default, so callers must always pass them.
 */
data class SdkOrderBeanV2(
    val aggregateOrderNo: String?,
    //聚合支付单号（当订单为聚合支付订单时，有值，否则无
    val actualPayAmount: Price?,
    //支付实付总金额
    val payState: String?,
    //支付状态,10 已创建 20 待支付 30 支付中 40 支付成功 50 支付失败 60 已取消 70 已关闭 80 退款中 81 部分退款  85 全额退款
    val payOrderNo: String?,
    val outPayOrderNo: String?,
    val merchantNo: String? = "",
    val remark: LanguageBean? = null,
    var payDiscountAmount: Price?,
    var payActualPayAmount: Price?,
    val businessLine: String? = "",
)
