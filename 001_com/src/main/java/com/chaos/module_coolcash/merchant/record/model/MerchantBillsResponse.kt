/*
 * Wraps a list of BillsItemBean entries, which defaults to null.
 */
package com.chaos.module_coolcash.merchant.record.model

data class MerchantBillsResponse(
        val list: List<BillsItemBean>? = null
)
