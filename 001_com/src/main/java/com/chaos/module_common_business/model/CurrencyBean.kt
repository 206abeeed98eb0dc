package com.chaos.module_common_business.model

/**
 * Every field is nullable with a null default; choose is mutable so selection can change after
 * construction.
 */
data class CurrencyBean(
    var choose: Boolean? = null,//是否已选
    val countryName: String? = null,//国家名称
    val currencyName: String? = null,//货币名称
    val currencySimple: String? = null,//货币简写
    val currencySymbol: String? = null,//货币符号
    val flagImage: String? = null//国旗图片
)
