/*
 * Holds one day's bill totals, with income and expense for each currency and transaction counts,
 * all as strings, next to that day's MerchantBillDetail list; every field defaults to null.
 */
package com.chaos.module_coolcash.merchant.record.model

data class BillsItemBean(
    //日期
    val dayTime: String? = null,
    //收入美金
    val inUsdAmt: String? = null,
    //收入瑞尔
    val inKhrAmt: String? = null,
    //支出美金
    val outUsdAmt: String? = null,
    //支出瑞尔
    val outKhrAmt: String? = null,
    //交易美金笔数
    val usdNum: String? = null,
    //交易瑞尔笔数
    val khrNum: String? = null,
    //账单列表
    val list: List<MerchantBillDetail>? = null
)
