/*
 * Holds three nullable text values describing the account that receives an offline refund.
 */
package com.chaos.module_supper.mine.model

data class OfflineRefundOrderDetail(
    val receiveAccount: String?,
    val receiveName: String?,
    val paymentChannel: String?
)
