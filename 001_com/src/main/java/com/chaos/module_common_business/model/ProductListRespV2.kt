package com.chaos.module_common_business.model

import java.io.Serializable

/**
 *@description :商品列表
 */
data class ProductListRespV2(
    val products: ArrayList<ProductBeanV2>
) : Serializable
