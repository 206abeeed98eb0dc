/*
 * Wraps a replaceable list of StoreBean entries as one response.
 */
package com.chaos.module_shop.more.model

data class FavoriteStoresResponse(
    var list: List<StoreBean>
)
