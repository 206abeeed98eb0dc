/*
 * String codes for a bill order's status, running without gaps from "10" (initial) to "17"
 * (anti-counterfeit check failed). They are plain constants rather than an enum, so compare status
 * strings with them by value.
 */
package com.chaos.module_bill_payment.common.model

class BillStates {
    companion object {
        /**
         * 初始状态
         */
        const val INIT = "10"
        /**
         * 支付处理中
         */
        const val PROCESSING = "11"
        /**
         * 支付成功
         */
        const val SUCCESS = "12"
        /**
         * 待用户确认
         */
        const val CONFIRMATION = "13"
        /**
         * 用户确认金额成功
         */
        const val CONFIRM_SUCCESS = "14"
        /**
         * 支付失败
         */
        const val FAIL = "15"
        /**
         * 关闭订单
         */
        const val CLOSE = "16"
        /**
         * 防伪校验失败
         */
        const val VERIFICATION_FAIL = "17"
    }
}
