/*
 * Search result pairing aggregation data with its list of shop products.
 */
package com.chaos.module_shop.home.model

data class GoodsSearchBean(
    val aggs: Aggs,
    val list: List<ShopProductBean>
)
