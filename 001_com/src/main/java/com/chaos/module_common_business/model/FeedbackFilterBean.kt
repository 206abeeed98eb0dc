/*
 * Feedback filter that carries only an optional complaint type.
 */
package com.chaos.module_common_business.model

data class FeedbackFilterBean (
    val typeBean: TypeBean? //* 意见投诉类型

)
