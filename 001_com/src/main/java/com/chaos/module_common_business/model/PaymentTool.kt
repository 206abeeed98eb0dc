/*
 * Links a business line name to its non-null list of payment ways.
 */
package com.chaos.module_common_business.model

data class PaymentTool(val businessLine: String, val payWays: List<PayWayBean>)
