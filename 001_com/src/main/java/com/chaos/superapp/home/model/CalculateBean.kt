/*
 * Carries an order's computed charges and discounts as strings, plus the per-merchant cart list
 * and currency.
 */
package com.chaos.superapp.home.model

import com.chaos.lib_common.bean.CartBeanString
import java.io.Serializable

/**
 * No field has a default, so every value must be supplied; Java serialization also needs each
 * CartBeanString to be serializable.
 */
data class CalculateBean(
    var valueAddedTax: String,
    var couponAmount: String,
    var deliveryFee: String,
    var packingFee: String,
    var merchantCartDTOS: ArrayList<CartBeanString>,
    var currency: String,
    var promotionAmount: String,
    var deliveryDiscountAmt: String,
    var promotionCodeDiscountAmount: String,
): Serializable
