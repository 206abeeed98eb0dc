package com.chaos.superapp.home.events

//结束提交
data class SubmitFailedWithEndEvent(
    var storeNo: String = ""
)
