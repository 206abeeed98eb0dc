package com.chaos.lib_common.event

/**
 *@description: 通知购物车店进行更新
 */
data class CartQueryEvent(
    var name: String = ""
)
