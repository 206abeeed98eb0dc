/*
 * Pairs a product id with its price and profit, both Price values.
 */
package com.chaos.module_shop.store.model

import com.chaos.module_common_business.model.Price

data class AddSaleBeanItem(
    val price: Price,
    val productId: String,
    val profit: Price
)
