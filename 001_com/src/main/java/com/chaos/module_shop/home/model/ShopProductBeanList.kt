/*
 * Wraps a product list that stays null, not empty, when no value is given.
 */
package com.chaos.module_shop.home.model

data class ShopProductBeanList(
    val list: List<ShopProductBean>? = null,
)
