/*
 * Pairs a nullable question title with a mutable, nullable list of feedback options.
 */
package com.chaos.module_common_business.model

data class TypeBean(
    val title: LanguageBean?, // 问题标题
    var option: MutableList<FeedbackBeanOptionBean>?
)
