package com.chaos.module_coolcash.bills.model

import com.chaos.module_common_business.model.Price

/**
 * 账单列表
 *
 * @property date String  账单日期
 * @property details List<Detail>
 */
data class BillsListBean(
    val cashInAmt: Price,
    val cashOutAmt: Price,
    val date: String,
    val details: List<Detail>
)
