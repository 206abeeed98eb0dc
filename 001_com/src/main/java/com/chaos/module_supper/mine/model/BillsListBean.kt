/*
 * Pairs a date's cash-in and cash-out totals with its Detail items; no field has a default.
 */
package com.chaos.module_supper.mine.model

import com.chaos.module_common_business.model.Price

data class BillsListBean(
    val cashInAmt: Price,
    val cashOutAmt: Price,
    val date: String,
    val details: List<Detail>
)
