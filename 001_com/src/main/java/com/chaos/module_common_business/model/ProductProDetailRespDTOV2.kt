package com.chaos.module_common_business.model

import com.chaos.lib_common.bean.PropertyV2
import java.io.Serializable

/**
 *@description :商品属性
 */
data class ProductProDetailRespDTOV2(
    var required: Boolean,
    var maxSelection: String,
    var requiredSelection: String,
    val name: String,
    val selections: List<PropertyV2>
) : Serializable
