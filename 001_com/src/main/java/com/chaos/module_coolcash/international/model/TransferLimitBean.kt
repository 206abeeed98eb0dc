/*
 * Holds transfer limits for a payout and receiver currency: Price caps per transaction, day, month
 * and year, plus daily and monthly count caps kept as strings; every field defaults to null.
 */
package com.chaos.module_coolcash.international.model

import com.chaos.module_common_business.model.Price

data class TransferLimitBean(
    val payoutCurrency: String? = null,
    val receiverCurrency: String? = null,
    val singleLimit: Price? = null,
    val singleDayLimit: Price? = null,
    val monthlyCumulativeLimit: Price? = null,
    val annualCumulativeLimit: Price? = null,
    val dailyCumulativeTimes: String? = null,
    val monthlyCumulativeTimes: String? = null,
    val direction: String? = null
)
