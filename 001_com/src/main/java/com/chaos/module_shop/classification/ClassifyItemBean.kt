/*
 * Entry with id, mutable name, image, and optional linked category ids, null by default.
 */
package com.chaos.module_shop.classification

import java.io.Serializable

data class ClassifyItemBean(
    val id: String,        // ID
    var name: String,      // 名称
    val logo: String,      // logo或者图片
    // 品牌关联-》商品分类信息
    val productCategoryIds:List<String>?=null,
) : Serializable
