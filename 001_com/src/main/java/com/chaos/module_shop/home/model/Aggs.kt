package com.chaos.module_shop.home.model

/**
 * description: 返回的商品标签
 */
data class Aggs(var productLabel: List<ProductLabel>?) {
}
