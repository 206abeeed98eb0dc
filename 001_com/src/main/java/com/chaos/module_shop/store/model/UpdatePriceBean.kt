/*
 * Price-change values whose fields all default to null, so only the fields a caller sets carry
 * data.
 */
package com.chaos.module_shop.store.model

data class UpdatePriceBean(
    // type:1:价格服务包、2：金额比例、3：固定金额、4：固定价格
    val type: Int? = 0,
    val productId: String?=null,
    val fixedPrice: String?=null,
    val skuId: String? = null,
    val id: String? = null,
    val operationType: Int? = null, //1:增加、2：减少、3：提高、4：降低
    val additionValue: String? = null,
    val additionPercent: String? = null,
val supplierId: String? = null,
)
