/*
 * Payment result record: business line, transaction number, paid amount and creation time.
 */
package com.chaos.module_common_business.model

import java.io.Serializable

/**
 * Java serialization only succeeds if Price is Serializable too.
 */
data class PayBill(
    //业务线
    var businessLine: String? = "",
    //交易流水号
    var payTransactionNo: String? = null,
    //实付金额，金额 单位：元，前端展示
    var actualPayAmount: Price? = null,
    //展示结果前端展示到：秒
    var createTime: String? = null
): Serializable {

}
