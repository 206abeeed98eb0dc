/*
 * Fixed-price update values; every field is nullable with a default, so all arguments are
 * optional.
 */
package com.chaos.module_shop.store.model

data class UpdateFixedPriceBean(
    // type:1:价格服务包、2：金额比例、3：固定金额、4：固定价格
    val type: Int? = 0,
    val productId: String?="",
    val fixedPrice: Double?=0.0,
    val skuId: String? = "",
val supplierId: String? = "",
)
