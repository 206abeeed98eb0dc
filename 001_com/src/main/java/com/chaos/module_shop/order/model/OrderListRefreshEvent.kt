package com.chaos.module_shop.order.model

//订单列表刷新事件
data class OrderListRefreshEvent(val isRefresh: Boolean?)
