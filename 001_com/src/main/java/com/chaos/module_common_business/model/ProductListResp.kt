package com.chaos.module_common_business.model

import java.io.Serializable

/**
 *@description :商品列表
 */
data class ProductListResp(
    val products: ArrayList<ProductBean>,
    var key: String = ""
) : Serializable
