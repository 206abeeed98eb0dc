/*
 * Groups nullable order data: string identifiers, Any-typed bill code and customer name, and Price
 * values for bill, fee and total payable.
 */
package com.chaos.module_bill_payment.main.model

import com.chaos.module_common_business.model.Price

data class EntertainmentCreateOrderBean(
    var aggregateOrderNo: String? = null,
    var billAmount: Price? = null,
    var billCode: Any? = null,
    var billCustomerName: Any? = null,
    var billNo: String? = null,
    var fee: Price? = null,
    var refNo: String? = null,
    var totalPayableAmount: Price? = null,
    var tradeNo: String? = null
)
