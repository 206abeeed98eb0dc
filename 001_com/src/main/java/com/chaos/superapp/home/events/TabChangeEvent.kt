package com.chaos.superapp.home.events

//tab切换通知
data class TabChangeEvent (
    var selectedPage: Int
)
