package com.chaos.module_common_business.model

import com.chaos.lib_common.bean.Property
import java.io.Serializable

/**
 *@description :商品属性
 */
data class ProductProDetailRespDTO(
    var required: Boolean,
    var maxSelection: String,
    var requiredSelection: String,
    val name: String,
    val selections: List<Property>
) : Serializable
