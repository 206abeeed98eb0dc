package com.chaos.superapp.home.events

/**
 * 配送详情配送服务未选择事件
 */
data class NearByErrorEvent(var errorInfo: String = "", var errorCode: String = "")
