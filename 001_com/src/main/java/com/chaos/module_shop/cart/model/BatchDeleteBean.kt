/*
 * Serializable record of item and merchant display numbers plus a business type.
 */
package com.chaos.module_shop.cart.model

import java.io.Serializable

data class BatchDeleteBean(
    val itemDisplayNo: String,
    val businessType: String = "11",
    val merchantDisplayNo: String,
) : Serializable
