package com.chaos.module_groupon.home.model

import com.chaos.module_groupon.merchant.model.RecommendDataBean
import java.io.Serializable

/**
 * 描述：更多推荐页面
 */
data class MoreRecommendDataBean(
    var merchantInfo: List<RecommendDataBean>?,
    var code: String?,
    var name: String?
):Serializable
