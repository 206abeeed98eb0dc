/*
 * Describes one sellable SKU variant with its stock counts, several Price forms, specification
 * values and images; only price, newPrice and fixedPrice are var, so only they can be reassigned
 * after construction.
 */
package com.chaos.module_shop.store.model

import com.chaos.module_common_business.model.Price

data class SalerSkusBeanItem(
    val availableStock: Int,
    val bulkPrice: Price,
    var price: Price,
    val newBulkPrice: Price,
    var newPrice: Price?,
    val hasSpecification: Boolean,
    val id: String,
    val isDefault: Boolean,
    val isOutOfStock: Boolean,
    val marketPrice: Price,
    val maxCommission: Price,
    val skuLargeImg: String,
    val sn: String,
    val specValueKey: String,
    val specificationValues: List<SpecificationValue>,
    val specifications: List<String>,
    val stock: Int,
    val thumbnail: String,
    val weight: String,
    var fixedPrice: Double?
) {
    init {
        // newPrice always starts out as price, whatever value was passed in
        newPrice = price
    }
}
