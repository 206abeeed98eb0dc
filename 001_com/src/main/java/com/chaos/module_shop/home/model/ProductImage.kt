package com.chaos.module_shop.home.model

import java.io.Serializable

/**
 * 产品图片
 */
data class ProductImage(
        val large: String? = "",
        val medium: String? = "",
        val order: Int? = 0,
        val source: String? = "",
        val thumbnail: String? = ""
): Serializable
