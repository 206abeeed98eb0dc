/*
 * Pairs a list of payment ways with an optional Price amount.
 */
package com.chaos.module_common_business.model

data class PayWayDateBean(
    var payWays: List<PayWayBean>,
    var amt: Price? = null
)
