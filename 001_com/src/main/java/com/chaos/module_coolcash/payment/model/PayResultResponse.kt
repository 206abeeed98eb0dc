/*
 * Carries a payment result as plain data; orderAmt, payAmt, merReceivedAmt and userFeeAmt share
 * the common AmtBean type.
 */
package com.chaos.module_coolcash.payment.model

import com.chaos.module_coolcash.common.model.AmtBean

/**
 * Every property is nullable with a null default, so any subset may be missing; couponList holds
 * untyped elements.
 */
data class PayResultResponse(
    val tradeNo: String? = null,
    val orderNo: String? = null,
    val outerBizNo: String? = null,
    val orderAmt: AmtBean? = null,
    val payAmt: AmtBean? = null,
    val date: String? = null,
    val payType: String? = null,
    val couponList: List<Any>? = null,
    val status: String? = null,
    val payerMp: String? = null,
    val operaName: String? = null,
    val storeName: String? = null,
    val merName: String? = null,
    val merchantNo: String? = null,
    val collectionWay: String? = null,
    val tradeType: String? = null,
    val subTradeType: String? = null,
    val merReceivedAmt: AmtBean? = null,
    val userFeeAmt: AmtBean? = null
)
