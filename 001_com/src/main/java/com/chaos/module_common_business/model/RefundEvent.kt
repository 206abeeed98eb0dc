package com.chaos.module_common_business.model

/**
 * 退款协商事件
 */
data class RefundEvent(
    val eventDesc: String? = "",//事件描述
    val eventTime: String? ="",//时间
    val eventType: String = "", // 事件类型
    val loginName: String? ="",//操作人登录名称
    val operatePlatform: String? ="",//操作平台
    val operateRole: String? = "",//操作人角色
    val orderNo: String? = "",//订单号
    val pictureIds: List<String>?//图片
)
