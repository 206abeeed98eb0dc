package com.chaos.module_common_business.event

/**
 * @Description: 其他页面 修改汇率后 发送 currency 给 SpMainFragment 执行 recordExchangeRateForUser()
 */
data class ExchangeRateEvent(val currency: String)
