package com.chaos.module_groupon.order.model

import java.io.Serializable

/**
 * Serializable, as GroupRefundDetailBean holds it as a non-null property.
 */
data class GroupRefundWayBean(
    val code: Int, //退款方式类型编码
    val message: String //退款方式类型值
) : Serializable
