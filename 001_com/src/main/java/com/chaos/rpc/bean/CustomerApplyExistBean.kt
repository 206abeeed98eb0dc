/*
 * Serializable record of an operator number, an order number and a nullable type code; the
 * companion constants define type values 1, 2 and 3.
 */
package com.chaos.rpc.bean

import java.io.Serializable

data class CustomerApplyExistBean(
    var operatorNo: String?,
    var orderNo: String?,
    var type: Int?,
): Serializable {
    companion object {
        // 甲乙用户都存在
        const val TYPE_USER_RIDER_CUSTOMER = 3
        // 只有乙方存在
        const val TYPE_USER_RIDER = 2
        // 只有甲方存在
        const val TYPE_USER_CUSTOMER = 1
    }
}
