package com.chaos.module_common_business.model

import com.chaos.module_groupon.merchant.model.StatusBean
import com.chaos.module_groupon.merchant.model.StoreName
import java.io.Serializable

/**
 *@description :商品信息
 */
data class ProductInfo(
    var code: String?,
    var type: StatusBean?,
    var name: StoreName?,
    var price: String?,
    var imagePath: String?,
    var productContent: StoreName?,
    var useRules: StoreName?,
    var useTime: StoreName?,
    var applyRange: StoreName?
) : Serializable
