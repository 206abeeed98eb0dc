package com.chaos.module_groupon.order.model

/**
 * Not Serializable, yet GroupRefundDetailBean holds it as a non-null property.
 */
data class GroupRefundWayBean(
    val code: Int, //退款方式类型编码
    val message: String //退款方式类型值
)
