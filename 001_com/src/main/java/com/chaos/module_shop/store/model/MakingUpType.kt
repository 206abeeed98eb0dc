/*
 * Three markup scopes; the label passed in is not kept as a property.
 */
package com.chaos.module_shop.store.model

enum class MakingUpType(type: String) {
    makingup("店铺加价设置"),//店铺加价
    making_price_goods("单个商品加价"),//單個商品加價
    making_batch_price("多个商品加价")//批量商品加價
}
