/*
 * Immutable data class describing one supplier product: name, price, supplier profit, quantity,
 * specs, thumbnail and channel flags.
 */
package com.chaos.module_shop.store.model

import com.chaos.module_common_business.model.Price

/**
 * storeType defaults to -1 when omitted; it, price, productName, overseaChannel and profitType may
 * be null.
 */
data class SupplierProductDTO(
    val price: Price?,
    val productName: String?,
    val storeType: Int? = -1,
    val quantity: Int,
    val specsList: List<String>,
    val supplierProfit: Price,
    val thumbnail: String,
    val overseaChannel: Boolean?,
    val profitType: String?
)
