/*
 * Holds one wallet transaction's details as an immutable data class whose fields are all nullable.
 */
package com.chaos.module_common_business.awl

import com.chaos.module_common_business.model.Price

data class AwlWalletTradeDetailBean(
    val channelJrnNo: String? = "",
    val payChannel: String? = "",
    val payeeName: String? = "",
    val withdrawalBank: String? = "",
    val withdrawalCardNumber: String? = "",
    val userWalletTrxNo: String? = "",
    val trxType: String? = "",
    val trxTime: String? = "",
    val amount: Price?,
    val currency: String? = "",
    val fundDirection: String? = "",//资金方向
    val withdrawalStatus: String? = "",
    val businessNo: String? = "",
    val balance: Price? = null
)
