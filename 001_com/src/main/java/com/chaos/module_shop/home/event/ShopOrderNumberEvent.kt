package com.chaos.module_shop.home.event

/**
 * description: 订单号事件
 */
data class ShopOrderNumberEvent(var orderNumbers: String = "") {
}
