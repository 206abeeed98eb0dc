/*
 * Carries a transfer's payment details: amounts and fees as AmtBean, exchange rate, trade
 * identifiers, and coupon and method lists.
 */
package com.chaos.module_coolcash.transfer.model

import com.chaos.module_coolcash.common.model.AmtBean

/**
 * Every field is nullable and defaults to null, so any subset of values can be supplied.
 */
data class PayInfoResponse(
    val exchangeRate: String? = null,
    val orderAmt: AmtBean? = null,
    val payAmt: AmtBean? = null,
    val payeeAmt: AmtBean? = null,
    val payeeSymbol: String? = null,
    val subTradeType: String? = null,
    val tradeNo: String? = null,
    val tradeType: String? = null,
    val couponList: List<CouponListBean>? = null,
    val methodList: List<MethodListBean>? = null,
    val userFeeAmt: AmtBean? = null,
    val orderFeeAmt: AmtBean? = null,
    val discountFeeAmt: AmtBean? = null
)
