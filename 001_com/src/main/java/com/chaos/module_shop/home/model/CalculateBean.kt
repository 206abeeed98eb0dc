package com.chaos.module_shop.home.model

import java.text.DecimalFormat

// 瑞尔金额加千分位分隔并带上货币符号
fun CalculateBean.getSpiltKhrString(): String {
    return if (khrAmount.isNullOrEmpty()) {
        ""
    } else {
        // Drops decimals and rounds, so "1234567.6" becomes "1,234,568".
        val mDecimalFormat = DecimalFormat("###,###")
        // Non-numeric text throws NumberFormatException here.
        val amount = khrAmount?.toDouble()
        "\u17db" + mDecimalFormat.format(amount)
    }
}
