/*
 * Holds an activity's discount data, including name, number, dates, amount, type fields and
 * reduction rules, with text fields defaulting to empty strings.
 */
package com.chaos.module_common_business.model

/**
 * Callers must pass discountAmt, fullReductionRules, triggerRule and proportion explicitly, even
 * when null.
 */
data class ActivityDiscountInfo(
    val activityName: String? = "",
    val activityNo: String? = "",
    val createTime: String? = "",
    // 折扣金额
    val discountAmt: Price?,
    // 生效开始时间
    val effectiveDate: String? = "",
    // 生效结束时间
    val expireDate: String? = "",
    // 营销类型
    var marketingType: String? = "",
    // 活动主题类型
    var activitySubjectType: String? = "",
    // 满减规则
    val fullReductionRules: List<FullReductionRule>?,
    val triggerRule: FullReductionRule?,
    // 比例
    val proportion: String?
)
