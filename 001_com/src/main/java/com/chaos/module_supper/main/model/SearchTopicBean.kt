package com.chaos.module_supper.main.model

import java.io.Serializable

// 热门话题 [content] [icon]
data class SearchTopicBean(
    var content: String?,
    var icon: String?,
    var url: String?=""
) : Serializable
