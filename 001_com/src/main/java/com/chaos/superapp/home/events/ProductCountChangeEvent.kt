package com.chaos.superapp.home.events

//购物车数量调整通知
data class ProductCountChangeEvent (
    var count: String
)
