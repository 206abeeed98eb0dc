package com.chaos.superapp.home.events

/**
 * 刷新购物车加车按钮状态
 */
data class AddProductRestrictEvent(var productId: String,var specId:String)
