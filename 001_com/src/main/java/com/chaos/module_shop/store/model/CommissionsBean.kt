/*
 * Commission record whose amount is a plain Double while amountMoney stays a Price. No field is
 * nullable.
 */
package com.chaos.module_shop.store.model

import com.chaos.module_common_business.model.Price

data class CommissionsBean(
    val amount: Double,
    val amountMoney: Price,
    val date: String,
    val memberId: String,
    val objId: String,
    val remark: String,
    val time: String,
    val type: Int,
    val status: Int
)
