package com.chaos.superapp.home.events

//数据推送
data class TrialLimitWithPromocodeEvent(
    var promoCode: String
)
