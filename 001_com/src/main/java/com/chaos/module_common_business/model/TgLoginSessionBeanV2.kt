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
) {
    /** Start code and bot name for the Telegram app (the login page opens the bot with them). */
    var randomCode: String? = null
    var username: String? = null
}
