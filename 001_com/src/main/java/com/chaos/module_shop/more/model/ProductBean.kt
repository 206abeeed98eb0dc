package com.chaos.module_shop.more.model

import com.chaos.module_shop.store.model.Price
import java.io.Serializable

/**
 * A product in the user's favourites: the favourite record id (used to remove it), the product
 * and, for products bought through a micro store, the supplier id in [sp].
 */
data class ProductBean(
    val productFavoriteId: String? = null,
    val productId: String? = null,
    val name: String? = null,
    val thumbnail: String? = null,
    val price: Price? = null,
    val sp: String? = null
) : Serializable
