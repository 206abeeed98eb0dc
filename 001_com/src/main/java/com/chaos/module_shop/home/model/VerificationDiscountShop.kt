/*
 * Holds one serializable discount verification record covering its amounts, store, merchant, user
 * and trade details; every property is a mutable string.
 */
package com.chaos.module_shop.home.model

import java.io.Serializable

/**
 * Only discountNo and promotionCode are nullable; all other fields default to empty strings, and
 * amounts are kept as text with no parsing.
 */
data class VerificationDiscountShop(
    var currencyType: String = "",
    var discountNo: String? = "",
    var userPhone: String = "",
    var amt: String = "",
    var storeNo: String = "",
    var deliveryAmt: String = "",
    var packingAmt: String = "",
    var vatAmt: String = "",
    var businessType: String = "",
    var merchantNo: String = "",
    var topUpPhone: String = "",
    var marketingType: String = "",
    var tradeNo: String = "",
    var merchantAmount: String = "",
    var userNo: String = "",
    var discountAmount: String = "",
    var orderAmt: String = "",
    var platformAmount: String = "",
    var tradeTime: String = "",
    var activitySubject: String = "",
    var promotionCode: String? = ""
) : Serializable
