package com.chaos.module_shop.store.model

/**
 *  刷新商品事件
 */
data class RreflashGoodsEvent(val reflash: Boolean)
