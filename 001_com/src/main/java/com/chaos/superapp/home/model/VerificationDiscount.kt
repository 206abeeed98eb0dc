/*
 * Carries discount-verification data, amounts included, as mutable strings that Java serialization
 * can write out.
 */
package com.chaos.superapp.home.model

import java.io.Serializable

/**
 * All fields default to empty strings, which allows no-argument construction; only merchantNo
 * accepts null.
 */
data class VerificationDiscount(
    var currencyType: String = "",
    var discountNo: String = "",
    var userPhone: String = "",
    var amt: String = "",
    var storeNo: String = "",
    var deliveryAmt: String = "",
    var packingAmt: String = "",
    var vatAmt: String = "",
    var businessType: String = "",
    var merchantNo: String? = "",
    var promotionCode: String = "",
    var marketingType: String = "",
    var dedicatedDeliveryFee: String = "",
) : Serializable
