/*
 * Immutable, Java-Serializable record of four optional strings, each defaulting to null.
 */
package com.chaos.module_bill_payment.main.model

import java.io.Serializable

data class CardPasswordEntertainmentRespDTO(
        val customerName: String? = null,
        val zoneId: String? = null,
        val refNo: String? = null,
        val group: String? = null
) : Serializable
