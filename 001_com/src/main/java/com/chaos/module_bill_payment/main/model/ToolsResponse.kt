/*
 * Groups a trade number, an amount and payment methods; each may be absent and defaults to null.
 */
package com.chaos.module_bill_payment.main.model

import com.chaos.module_common_business.model.Price

data class ToolsResponse(val tradeNo: String? = null,
                         val amt: Price? = null,
                         val methodPayment: List<PaymentBean>? = null)
