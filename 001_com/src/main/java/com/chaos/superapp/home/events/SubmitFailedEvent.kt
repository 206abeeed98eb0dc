package com.chaos.superapp.home.events

//提交失败的提示
data class SubmitFailedEvent(
    var faild: String = ""
)
