package com.chaos.module_common_business.model

/**
 *
 * Telegram 登录会话信息 V2版本
 *
 */
data class TgLoginSessionBeanV2(
    var uuid: String?,
    var deepLink: String?,
    var expireSeconds: Long?
)
