/*
 * Carries an order's store, address, merchant, delivery fee, actual amount and payment method as
 * one Serializable value.
 */
package com.chaos.superapp.order.model

import com.chaos.module_common_business.model.Price

import java.io.Serializable

data class ModifyOrderDetailBean (
    var storeNo: String? = "",
    var addressNo: String? = "",
    var deliverFee: Price?,
    var actualAmount: Price?,
    var paymentMethod: String?,
    var merchantNo: String? = ""
    ) : Serializable
