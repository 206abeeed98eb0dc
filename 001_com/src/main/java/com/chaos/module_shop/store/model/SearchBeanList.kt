/*
 * Groups two result lists with an optional Aggs value that readers must null-check.
 */
package com.chaos.module_shop.store.model

import com.chaos.module_shop.home.model.ShopProductBean

class SearchBeanList(
    val items: List<Items>,
    val list: List<ShopProductBean>,
    val aggs : Aggs?

)
