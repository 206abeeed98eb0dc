/*
 * Carries a payment state code, where 11 means the payment is in progress.
 */
package com.chaos.module_common_business.model

data class PayTransactionBean(
     var payState: Int?,//支付状态    11：支付中
) {
    companion object {
        const val PAYSTATE_PAYING = 11


    }
}
