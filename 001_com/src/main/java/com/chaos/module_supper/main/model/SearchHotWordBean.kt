package com.chaos.module_supper.main.model

import java.io.Serializable

/**
 * 描述：搜索热词
 * *
 */
data class SearchHotWordBean(
    var keyword: String?,
) : Serializable
