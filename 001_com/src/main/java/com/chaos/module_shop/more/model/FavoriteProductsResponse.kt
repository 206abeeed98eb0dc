/*
 * Wraps a ProductBean list, with no default, as one response object.
 */
package com.chaos.module_shop.more.model

data class FavoriteProductsResponse(
    var list: List<ProductBean>
)
