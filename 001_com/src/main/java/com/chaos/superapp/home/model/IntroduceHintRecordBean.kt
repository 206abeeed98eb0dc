package com.chaos.superapp.home.model

import java.io.Serializable

//操作记录
data class IntroduceHintRecordBean(
    var iconPosition: Int = 0,
    var versionCode: Int = 0,
) : Serializable
