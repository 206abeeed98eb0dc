package com.chaos.module_common_business.event

/**
 * 修改消息数量
 * */
data class SpMessageEvent(var count: Int)
