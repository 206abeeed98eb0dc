/*
 * Holds one goods search response: label aggregations, the matching products and a nullable total.
 */
package com.chaos.module_supper.main.model

data class GoodsSearchBean(
	val aggs: Aggs,
	val list: List<ShopProductBean>,
	val total: Int?
)
