package com.chaos.module_shop.home.event

/**
 * description: 购物车数量发生变化的事件
 */
class ShopCartNumbersEvent
