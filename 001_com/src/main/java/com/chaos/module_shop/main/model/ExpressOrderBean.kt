package com.chaos.module_shop.main.model

/**
 * Rider fields are nullable and may be absent; createTime holds epoch milliseconds.
 */
data class ExpressOrderBean(
    val name: String,
    val status: String,//快递单状态
    val statusTitle: String,//	String	状态-中文
    val createTime: Long,//	Long	时间毫秒时间撮
    val trackingNo: String,//快递单号
    val riderId: String?,//骑手id
    val riderName: String?,//骑手名
    val riderPhone: String?,//骑手电话
    val riderOperatorNo: String?//运营商号码
)
