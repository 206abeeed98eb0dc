package com.chaos.module_supper.main.model

import java.io.Serializable

// 热门话题集合
data class SearchTopicListBean(
    var thematicName: String?,
    var thematicIcon: String?,
    var thematicContentList:ArrayList<SearchTopicBean>?
): Serializable
