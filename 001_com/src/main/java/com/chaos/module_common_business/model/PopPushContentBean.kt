/*
 * Pairs a push message type string with its content held as a LanguageBean.
 */
package com.chaos.module_common_business.model

data class PopPushContentBean (
    var type: String = "",// 消息类型:10弹框，11sms
    var content: LanguageBean? = null,//标题
) {

}
