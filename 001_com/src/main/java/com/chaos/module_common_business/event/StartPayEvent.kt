package com.chaos.module_common_business.event

/**
 * 支付状态
 * */
data class StartPayEvent(var resultCode: Int = -99)
