package com.chaos.module_common_business.model

import java.io.Serializable

//有关注意事项text
data class RichTxtResponse(
    val code: String? = "",
    val linkType: String? = "",
    val key: String? = "",
    var title: String? = "",
    var content: String? = "",
    var isSupport: Boolean? = null,

): Serializable
