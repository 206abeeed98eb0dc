package com.chaos.module_shop.main.model

import java.io.Serializable

/**
 * 商品详情菜单对象
 */
data class GoodsDetailMenuBean(
    val iconId: Int,
    val name: String,
) : Serializable
