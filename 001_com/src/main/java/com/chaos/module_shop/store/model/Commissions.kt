/*
 * Immutable record of one commission entry, with Price amounts, date and time strings, numeric
 * type and status codes, and text status labels. Only orderStatus is nullable.
 */
package com.chaos.module_shop.store.model

import com.chaos.module_common_business.model.Price

data class Commissions(
    val amount: Price,
    val amountMoney: Price,
    val date: String,
    val memberId: String,
    val objId: String,
    val id: String,
    val remark: String,
    val time: String,
    val type: Int,
    val supplierType: Int,
    val settleStatus: Int,
    val settleStatusStr: String,
    val orderStatusStr: String,
    val orderStatus: String?,
    val status: Int
)
