/*
 * Response model holding an optional list of per-product status entries, each keyed by product and
 * spec with its selected specification IDs.
 */
package com.chaos.superapp.home.model

data class ProductStatusResult(val resultList: ArrayList<ProductStatusBean>? = null) {
    data class ProductStatusBean(val productId: String = "",
                                 val specId: String? = "",
                                 val selections: List<String>? = emptyList(),//数组，选择过的规格ID集合
                                 val productStatusResult: String = "1")
}
