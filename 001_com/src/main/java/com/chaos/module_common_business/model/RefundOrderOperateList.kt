/*
 * Records one refund order operation as a type code, an update time and a remark, each defaulting
 * to null.
 */
package com.chaos.module_common_business.model

data class RefundOrderOperateList(
    val operationType: String? = null,
    val updateTime: String? = null,
    val remark: String? = null
) {
    /**
     * Known operationType codes, held as the strings "10" through "16", so compare them by string
     * equality.
     */
    companion object {
        val OPERATIONTYPE_CLOSE = "10"
        val OPERATIONTYPE_FINISH = "11"
        val OPERATIONTYPE_CHANGE_TO_OFFLINE_REFUND = "12"
        val OPERATIONTYPE_FAIL = "13"
        val OPERATIONTYPE_AGAIN = "14"
        val OPERATIONTYPE_CREATE = "15"
        val OPERATIONTYPE_INITIATE = "16"
    }
}
