package com.chaos.module_common_business.util

import java.io.Serializable

/**
 * Answer of the cashier's order submission: how the chosen pay way goes on.
 * payUrl holds a link, or for WeChat the pre-pay parameters as JSON; deeplink opens a bank's app.
 */
data class PayResultBean(
    val payOrderNo: String? = "",
    val voucherNo: String? = null,
    val payUrl: String? = null,
    val deeplink: String? = null,
    val checkoutQrUrl: String? = null,
    val tokenStr: String? = null,
    val outBizNo: String? = null
) : Serializable
