/*
 * Immutable payment record in which every field may be null except method, which is always
 * required.
 */
package com.chaos.module_shop.main.model

import com.chaos.module_common_business.model.Price

data class PaymentInfo(
    val amount: Price?,
    val fee: Price?,
    val paidDate: String?,
    val paymentId: Int?,
    val paymentMethodName: String?,
    val paymentMethodType: String?,
    val method: String
)
