/*
 * Holds the verification state returned when an order is polled.
 */
package com.chaos.module_groupon.order.model

import com.chaos.module_groupon.merchant.model.StatusBean

import java.io.Serializable

data class OrderPollingBean(
    var verificationState: StatusBean?
) : Serializable {
}
