package com.chaos.module_shop.classification

/**
 * Constant names are lowercase and may be matched by name, so renaming them changes their string
 * form.
 */
enum class ClassifyItemType {
    productCategory,    // 产品分类
    brand,    // 品牌
    seller   // 卖家
}
