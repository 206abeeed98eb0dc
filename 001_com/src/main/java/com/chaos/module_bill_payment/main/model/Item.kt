/*
 * Entry with a Price amount and pre-discount amount, string fields such as code, currency and
 * name, and a selection flag starting false.
 */
package com.chaos.module_bill_payment.main.model

import com.chaos.module_common_business.model.Price

data class Item(
    var amount: Price? = null,
    var amountBeforeDiscount: Price? = null,
    var code: String? = null,
    var temporaryCode: String? = null,
    var currency: String? = null,
    var description: String? = null,
    var group: String? = null,
    var image: String? = null,
    var name: String? = null,
    var remark: String? = null,
    var isSelect: Boolean? = false
)
