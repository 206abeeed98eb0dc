/*
 * Holds the payment result of an aggregate order: the amount actually paid, the payment state, and
 * the payment order and merchant numbers.
 */
package com.chaos.module_common_business.model

data class OrderStatusBean(
    val aggregateOrderNo: String?,
    val actualPayAmount: Price?,
    val payState: String?,
    val payOrderNo: String?,
    //商户号码
    val merchantNo: String?
) {
    /**
     * The payment-state codes are Ints, but payState is a String, so it must be converted before
     * it is compared with them.
     */
    companion object {
        val PAYSTATE_PAYING = 11 //支付中
        val PAYSTATE_PAYED = 12 //支付成功
        val PAYSTATE_PAY_FAIL = 13 //支付失败
        val PAYSTATE_PAY_CLOSE = 16 //支付关闭
    }
}
