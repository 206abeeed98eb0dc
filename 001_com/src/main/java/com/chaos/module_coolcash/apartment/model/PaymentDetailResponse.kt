package com.chaos.module_coolcash.apartment.model

import com.chaos.module_common_business.model.Price

/**
 * 付款详情响应。
 */
data class PaymentDetailResponse(
    val id: String? = null,
    val paymentSlipNo: String? = null,
    val fullName: String? = null,
    val coolcashAccount: String? = null,
    val paymentItems: String? = null,
    val roomNo: String? = null,
    val paymentAmount: Price? = null,
    val currency: String? = null,          // 币种
    val payType: String? = null,
    val paymentStatus: String? = null,
    val settlementStatus: String? = null,
    val paymentFinishTime: String? = null,
    val settlementFinishTime: String? = null,
    val remark: String? = null,
    val voucherImgUrl: List<String>? = null,
    val voucherRemark: String? = null,
    val createTime: String? = null,
    val merchantName: String? = null,
)
