package com.chaos.rpc.bean

/**
 * Telegram login session information
 *
 * @property uuid Session unique identifier
 * @property deepLink Deep link for Telegram login
 * @property expireSeconds Session expiration time in seconds
 */
data class TgLoginSessionBean(
    var uuid: String?,
    var deepLink: String?,
    var expireSeconds: String?
)
