package com.chaos.module_common_business.event

/**
 * @Description: 其他页面 修改汇率后 发送 currency 给  OrderListFragment 执行 exchangeRate()
 */
data class ExchangeRateEvent(val currency: String)
