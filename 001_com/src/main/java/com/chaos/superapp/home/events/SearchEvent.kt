package com.chaos.superapp.home.events

//搜索商品 数据推送
data class SearchEvent(
    var keywords: String
)
