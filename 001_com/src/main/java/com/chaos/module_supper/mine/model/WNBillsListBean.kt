/*
 * Groups one date with its WNDetail entries and that day's cumulative cash-in and cash-out totals.
 */
package com.chaos.module_supper.mine.model

import com.chaos.module_common_business.model.Price

data class WNBillsListBean(
    val cashInAmt: Price?,//当日累计收入
    val cashOutAmt: Price?,//当日累计支出
    val date: String,//年月日
    val details: List<WNDetail>?
) {

}
