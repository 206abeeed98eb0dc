package com.chaos.superapp.zcommon.model

/**
 * 系统配置
 */
data class SystemConfigBean(
    val associateTimeOut: Long? = 0 //服务端关联信息超时时间（毫秒）
)
