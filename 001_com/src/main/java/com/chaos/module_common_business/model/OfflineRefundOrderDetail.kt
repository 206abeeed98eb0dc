/*
 * Serializable holder of payment channel, receiving account and name, where each field defaults to
 * null.
 */
package com.chaos.module_common_business.model

import java.io.Serializable

data class OfflineRefundOrderDetail(
    val paymentChannel: String? = null,
    val receiveAccount: String? = null,
    val receiveName: String? = null
) : Serializable
