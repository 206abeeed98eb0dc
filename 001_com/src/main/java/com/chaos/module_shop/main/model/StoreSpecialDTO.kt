/*
 * Serializable holder of a store number, special id and non-null special name.
 */
package com.chaos.module_shop.main.model

import java.io.Serializable

data class StoreSpecialDTO(
    val storeNo: String?,
    val specialId: String?,
    val specialName:String
):Serializable
