package com.chaos.module_common_business.event

/**
 * Telegram UUID event
 */
data class TgUuidEvent(
    var uuid: String
)
