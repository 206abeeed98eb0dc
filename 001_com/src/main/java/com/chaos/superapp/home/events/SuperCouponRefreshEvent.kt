package com.chaos.superapp.home.events

//超级券 刷新通知
data class SuperCouponRefreshEvent (
    var swell: Boolean
)
