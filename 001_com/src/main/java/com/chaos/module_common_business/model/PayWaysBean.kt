/*
 * Wraps a non-null list of payment ways, with no amount attached.
 */
package com.chaos.module_common_business.model

data class PayWaysBean(
    var payWays: List<PayWayBean>
)
