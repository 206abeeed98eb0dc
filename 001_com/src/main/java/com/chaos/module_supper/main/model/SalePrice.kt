package com.chaos.module_supper.main.model

import java.io.Serializable

/**
 * Holds a Serializable amount with cents, cent factor and currency, and every field must be
 * supplied.
 */
data class SalePrice(
        val amount: Double,
        val cent: Int,
        val centFactor: Int,
        val currency: String,
        val md5: Any,
        val rsa: Any
):Serializable
