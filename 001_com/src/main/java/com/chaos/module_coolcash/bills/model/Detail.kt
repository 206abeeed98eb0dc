package com.chaos.module_coolcash.bills.model

import com.chaos.module_common_business.model.Price

/**
 *@Desc    : 消费记录详情
 */
data class Detail(val finishTime: String,
                  val orderAmt: Price,
                  val tradeNo: String,
                  val tradeType: String,
                  val incomeFlag: String)
