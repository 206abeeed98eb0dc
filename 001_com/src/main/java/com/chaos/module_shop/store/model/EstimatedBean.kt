/*
 * Immutable entry holding both a Double amount and a Price, where memberId accepts any non-null
 * value.
 */
package com.chaos.module_shop.store.model

import com.chaos.module_common_business.model.Price

data class EstimatedBean(
    val amount: Double,
    val amountMoney: Price,
    val date: String,
    val memberId: Any,
    val objId: String,
    val remark: String,
    val status: Int,
    val time: String,
    val type: Int
)
