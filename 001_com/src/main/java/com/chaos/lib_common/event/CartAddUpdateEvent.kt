package com.chaos.lib_common.event

/**
 *@description: 购物车 刷新
 */
data class CartAddUpdateEvent(
    var name: String = ""
)
