package com.chaos.lib_common.event

/**
 * 广告跳过后的跳转路由
 */
data class AdSkipEvent(
    var RouterPath: String = ""
)
