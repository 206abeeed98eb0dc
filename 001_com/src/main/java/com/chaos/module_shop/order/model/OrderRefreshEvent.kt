package com.chaos.module_shop.order.model

//订单页面刷新事件
data class OrderRefreshEvent(val currentIndex :Int)
