/*
 * Serializable price value holding an amount, cents with their factor, currency, and untyped md5
 * and rsa values.
 */
package com.chaos.module_common_business.model

import java.io.Serializable

data class SalePrice (
    val amount: Double,
    val cent: Int,
    val centFactor: Int,
    val currency: String,
    val md5: Any,
    val rsa: Any
): Serializable
