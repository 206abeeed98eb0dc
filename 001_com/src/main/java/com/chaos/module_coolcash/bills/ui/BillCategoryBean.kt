package com.chaos.module_coolcash.bills.ui

/**
 *@Desc    : 账单类目
 */
data class BillCategoryBean(val name: String,
                            val logo: Int,
                            val tradeType: String? = "")
