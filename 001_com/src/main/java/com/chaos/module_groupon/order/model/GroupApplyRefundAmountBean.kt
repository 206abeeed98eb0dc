/*
 * Holds a refund amount as text, together with a cent value, its factor and a currency.
 */
package com.chaos.module_groupon.order.model

import java.io.Serializable
import java.util.Currency

data class GroupApplyRefundAmountBean(
    val amount: String,
    val cent: Int,
    val centFactor: Int,
    val currency: Currency
) : Serializable
