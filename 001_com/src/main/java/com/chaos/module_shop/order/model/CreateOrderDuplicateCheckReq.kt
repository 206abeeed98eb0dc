/*
 * Duplicate-check request: a store number plus an optional list of SKU entries.
 */
package com.chaos.module_shop.order.model

import java.util.ArrayList

data class CreateOrderDuplicateCheckReq(
    var duplicateSkuDTOList: ArrayList<DuplicateSkuDTO>? = null,
    var storeNo: String? = null
)
