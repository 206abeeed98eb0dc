package com.chaos.module_common_business.model

import java.io.Serializable

/**
 * @description: 存储引导的位置和版本号
 */
data class IntroduceHintRecordBean(
     var iconPosition: Long = 0,
     var versionCode: Long = 0,
) : Serializable
