/*
 * Four id fields, each defaulting to an empty string but still nullable.
 */
package com.chaos.module_shop.store.model

data class MakingBatchBean(
    var supplierId: String? = "",
    var productId: String? = "",
    var tnsPricePolicyId: String? = "",
    var productCategoryId: String? = ""
)
