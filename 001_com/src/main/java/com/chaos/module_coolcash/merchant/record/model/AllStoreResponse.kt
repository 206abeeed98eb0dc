/*
 * Wraps an optional list of stores in a Serializable response; storeList stays null when it is
 * absent.
 */
package com.chaos.module_coolcash.merchant.record.model

import java.io.Serializable

data class AllStoreResponse(
    val storeList: List<StoreItemBean>? = null
) : Serializable
