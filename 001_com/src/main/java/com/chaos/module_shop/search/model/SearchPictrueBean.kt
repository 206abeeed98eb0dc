/*
 * Wraps a nullable ArrayList of store-module Items, with no default value.
 */
package com.chaos.module_shop.search.model

import com.chaos.module_shop.store.model.Items

data class SearchPictrueBean(
        val items: ArrayList<Items>?
)
