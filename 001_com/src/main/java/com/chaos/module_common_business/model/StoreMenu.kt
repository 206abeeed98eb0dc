/*
 * Serializable store menu entry with code, id, three name fields, a sort value and a best-sale
 * count.
 */
package com.chaos.module_common_business.model

import java.io.Serializable

data class StoreMenu(
    val code: String,
    val id: String,
    val name: String,
    val nameKm: String,
    val nameZh: String,
    val sort: Int,
    val availableBestSaleCount: Int
) : Serializable
