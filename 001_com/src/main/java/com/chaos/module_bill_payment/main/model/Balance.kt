/*
 * Holds a bill's balance details as a mutable data class; every field has a default, so it can be
 * built with no arguments.
 */
package com.chaos.module_bill_payment.main.model

import com.chaos.module_common_business.model.Price

/**
 * Amounts are Price objects, while both fee percentages are plain integers defaulting to 0.
 */
data class Balance(
    var balance: Price? = null,
    var billAmount: Price? = null,
    var billCode: String? = "",
    var billNo: String? = "",
    var chargeType: String? = "",
    var currency: String? = "",
    var customerFeePercentage: Int? = 0,
    var customerPhone: Any? = Any(),
    var feeAmount: Price? = null,
    var feeType: String? = "",
    var lastBillDate: String? = "",
    var lastDueDate: String? = "",
    var lastPayDate: String? = "",
    var maxAmount: Price? = null,
    var minAmount: Price? = null,
    var supplierFeePercentage: Int? = 0,
    var totalAmount: Price? = null
)
