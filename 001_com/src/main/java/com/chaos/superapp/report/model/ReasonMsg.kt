/*
 * Holds one text in three languages, which FeedbackSelectReasonBean.getMsg picks from.
 */
package com.chaos.superapp.report.model

data class ReasonMsg(
    var `en-US`: String = "",
    var `km-KH`: String = "",
    var `zh-CN`: String = ""
)
