/*
 * Holds one bill entry's fields, each nullable with a default, so a partial payload still
 * constructs.
 */
package com.chaos.module_supper.mine.model

import com.chaos.module_common_business.model.Price

data class BillsDetailBean(
    val finishTime: String? = "",
    val orderAmt: Price? = null,
    val payWay: Int? = 0,
    val tradeNo: String? = "",
    val tradeType: String? = "",
    val incomeFlag: String? = ""
)
