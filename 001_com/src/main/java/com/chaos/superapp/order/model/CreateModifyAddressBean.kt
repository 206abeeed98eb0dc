/*
 * Holds an order reply with the order number, payment method and status codes (both default to
 * 10), and an optional nested payment-order record.
 */
package com.chaos.superapp.order.model

import com.chaos.module_common_business.model.Price

data class CreateModifyAddressBean(
    val orderNo: String? = "",
    val payOrderResp: PayOrderRespBean? = null,
    val paymentMethod: Int = 10,//支付方式
    val status: Int = 10
) {
    /**
     * All fields are nullable and have defaults, so the record can be built from any subset of
     * them, for example with only orderNo set.
     */
    data class PayOrderRespBean(
        val actualPayAmount: Price? = null,
        val businessNo: String? = "",
        val couponOrderNo: String? = "",
        val firstMerchantNo: String? = "",
        val merchantNo: String? = "",
        val orderNo: String? = "",
        val outPayOrderNo: String? = "",
        val totalPayableAmount: Price? = null
    )
}
