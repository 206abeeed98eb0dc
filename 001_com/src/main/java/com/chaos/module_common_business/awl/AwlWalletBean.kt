/*
 * Pairs a required Price balance with two optional strings that default to empty.
 */
package com.chaos.module_common_business.awl

import com.chaos.module_common_business.model.Price

data class AwlWalletBean(
    val balance: Price,
    val userWalletNo: String? = "",
    val setPaymentPwd: String? = "",
)
