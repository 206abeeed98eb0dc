/*
 * Mutable record for one payment entry. Every property is nullable and defaults to null, so an
 * instance can be built from partial data.
 */
package com.chaos.module_bill_payment.main.model

import com.chaos.module_common_business.model.Price

data class PaymentRecordBeanItem(
    var billAmount: Price? = null,
    var billCode: String? = null,
    var billNo: String? = null,
    var billState: Int? = null,
    var businessOrderState: String? = null,
    var createTime: String? = null,
    var id: String? = null,
    var orderNo: String? = null,
    var orderTime: Any? = null,
    var outPayOrderNo: String? = null,
    var payFinished: Any? = null,
    var payStatus: Int? = null,
    var paymentCategory: Int? = null,
    var paymentCategoryIcon: String? = null,
    var remark: String? = null,
    var supplierCode: String? = null,
    var supplierName: String? = null,
    var totalAmount: Price? = null,
)
