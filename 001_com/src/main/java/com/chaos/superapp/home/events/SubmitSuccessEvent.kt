package com.chaos.superapp.home.events

//提交成功
data class SubmitSuccessEvent(
    var sus: String
)
