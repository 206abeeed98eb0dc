package com.chaos.module_shop.home.model

import java.text.DecimalFormat

fun ShopProductBean.getSpiltKhrString(): String {
    if (stagePrice?.isNotEmpty() == true) {
        val df = DecimalFormat("###,###");
        return df.format(stagePrice?.toDouble())
    }
    return ""
}
