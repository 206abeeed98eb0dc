package com.chaos.module_supper.main.model

/***
 * @description 商品信息标签
 */

data class ProductLabel(
    val labelId: String? = "",
    val labelName: String? = "",
    val orders: String? = "",
    var isSelect: Boolean = false,
    var isHot: Boolean? = false
)
