/*
 * Selectable feedback complaint option: a localized name, a selection flag kept as a string, and a
 * mutable type code.
 */
package com.chaos.module_common_business.model

data class FeedbackBeanOptionBean(

    val name: LanguageBean?,
    val isSelected: String?,
    var feedbackType: String?,  //* 意见投诉类型 service_quality 服务质量，false_content 描述不符合，inferior_goods 商品质量次，disturbance 扰乱社会秩序，other 其他

){
    /**
     * Codes for feedbackType; each value is the suffix of its constant name.
     */
    companion object {
        const val feedbackType_service_quality = "service_quality"
        const val feedbackType_false_content = "false_content"
        const val feedbackType_inferior_goods = "inferior_goods"
        const val feedbackType_disturbance = "disturbance"
        const val feedbackType_other = "other"
    }
}
