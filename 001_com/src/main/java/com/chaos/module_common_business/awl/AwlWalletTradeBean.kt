/*
 * Describes one wallet trade record in which every field is optional: strings default to empty,
 * and both Price fields default to null.
 */
package com.chaos.module_common_business.awl

import com.chaos.module_common_business.model.Price

data class AwlWalletTradeBean(
    val userWalletTrxNo: String? = "",
    val trxType: String? = "",
    val trxTime: String? = "",
    val amount: Price? = null,
    val currency: String? = "",
    val fundDirection: String? = "",
    val withdrawalStatus: String? = "",
    val businessNo: String? = "",
    val balance: Price? = null,
)
