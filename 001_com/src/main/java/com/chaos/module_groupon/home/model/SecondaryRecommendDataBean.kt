package com.chaos.module_groupon.home.model

import com.chaos.module_groupon.merchant.model.StoreName
import java.io.Serializable

/**
 * 描述：二级页面列表数据
 */
data class SecondaryRecommendDataBean(
    val classificationCode: String = "", //分类code
    val classificationName: StoreName? = null, // 分类名称
    val photo: String = "", //图片
    val icon:Int=0//icon
):Serializable
