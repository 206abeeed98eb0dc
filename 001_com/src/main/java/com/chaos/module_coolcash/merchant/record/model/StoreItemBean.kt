/*
 * Holds a store's id, number, name and a mutable list of OperatorItemBean operators; every field
 * may be null.
 */
package com.chaos.module_coolcash.merchant.record.model

import java.io.Serializable

data class StoreItemBean(
    val id: String? = null,
    val storeNo: String? = null,
    val storeName: String? = null,
    val operator: MutableList<OperatorItemBean>? = null
) : Serializable
