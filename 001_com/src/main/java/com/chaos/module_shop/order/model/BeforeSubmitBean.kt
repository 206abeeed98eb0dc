/*
 * Pairs a duplicate-order check result with a region-store response, and either may be null.
 */
package com.chaos.module_shop.order.model

data class BeforeSubmitBean(
    var createOrderDuplicateCheckRes: CreateOrderDuplicateCheckRes?,
    var regionStoreRespDTO: RegionStoreRespDTO?
)
