/*
 * Describes a pushed message whose type is "10" for a popup or "11" for a toast, with image,
 * content and link held as LanguageBean values.
 */
package com.chaos.module_common_business.model

data class PopPushBean (
    var type: String = "",// 消息类型:10:popup 11:toast
    var image: LanguageBean? = null,//图片链接
    var content: LanguageBean? = null,//内容
    var link: LanguageBean? = null // js链接
) {

    companion object{
        val TYPE_POPUP = "10"//弹窗消息
        val TYPE_TOAST = "11"
    }
}
