package com.chaos.superapp.home.events

/**
 * 展示格式化错误栏
 */
data class OtherStoreErrorEvent(var type: String, var errorInfo: String = "")
