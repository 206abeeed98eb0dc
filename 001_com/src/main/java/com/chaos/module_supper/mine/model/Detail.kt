/*
 * Transaction record with finish time, amount, trade number, type and income flag.
 */
package com.chaos.module_supper.mine.model

import com.chaos.module_common_business.model.Price

data class Detail(
    val finishTime: String,
    val orderAmt: Price,
    val tradeNo: String,
    val tradeType: String,
    //incomeFlag:收益标识
    val incomeFlag: String
)
