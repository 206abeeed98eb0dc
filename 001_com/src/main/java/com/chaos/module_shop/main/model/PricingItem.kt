/*
 * Named pricing line with a type, a value and a sort order, all nullable; it is Serializable.
 */
package com.chaos.module_shop.main.model

import java.io.Serializable

data class PricingItem(
    val name: String?,
    val type: String?,
    val value: Double?,
    val sort: Int?
) : Serializable
