/*
 * Bill payment status codes as strings; 11 to 16 are used with no constant for 15.
 */
package com.chaos.module_coolcash.common.model

class BillsStatus {
    companion object {
        const val PROCESSING_PAY = "11"
        const val SUCCESS_PAY = "12" //支付成功
        const val FAIL_PAY = "13"
        const val REFUND = "14"//退款
        const val DEDUCTED = "16"//扣款
    }
}
