package com.chaos.module_shop.main.model

import java.text.DecimalFormat

/**
 * Formats khrAmount with thousands separators and no decimals, e.g. "1234567.6" gives "1,234,568";
 * null or empty gives "".
 */
fun ShopOrderDetailBean.getSpiltKhrString(): String {

    return if (this.khrAmount.isNullOrEmpty()) ""
    else DecimalFormat("###,###").format(khrAmount?.toDouble())
}
