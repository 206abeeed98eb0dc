/*
 * Serializable menu entry whose id and name are fixed at construction, while the count fields and
 * bestSale can be reassigned.
 */
package com.chaos.module_common_business.model

import java.io.Serializable

data class Menu(
    val id: String,
    val name: String,
    var count: String,
    var availableBestSaleCount: String?,
    var availableSopSaleCount: String?,
    var bestSale: Boolean?,
    var moreCount: Int
) : Serializable
