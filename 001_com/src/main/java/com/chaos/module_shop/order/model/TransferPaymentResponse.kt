/*
 * Transfer payment result: amount, payment types, explanation defaulting to empty, and a nullable
 * credential.
 */
package com.chaos.module_shop.order.model

import com.chaos.module_common_business.model.Price

data class TransferPaymentResponse(
    //支付金额
    var money: Price,
    //支付方式
    var payType: ArrayList<PaymentBean>,
    var explain: String="",
    var credential: CredentialBean?
)
