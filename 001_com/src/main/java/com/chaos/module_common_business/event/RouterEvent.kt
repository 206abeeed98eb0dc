package com.chaos.module_common_business.event

/**
 * 除电动车  其余用这个eventBus跳转
 * */

data class RouterEvent(var path: String, var type: String = "FB")
