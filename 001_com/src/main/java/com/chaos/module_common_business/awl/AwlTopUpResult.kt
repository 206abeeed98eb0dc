/*
 * Holds a top-up's identifiers as nullable strings, each defaulting to empty when omitted.
 */
package com.chaos.module_common_business.awl

data class AwlTopUpResult(
    val tradeNo: String? = "",
    val outBizNo: String? = "",
    val rechargeRecordNo: String? = "",
    val payOrderNo: String? = "",
    val firstMerchantNo: String? = ""
)
