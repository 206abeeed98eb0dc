/*
 * Serializable holder of a mutable promotions list that starts empty; its elements must also be
 * Serializable for serialization to succeed.
 */
package com.chaos.module_shop.home.model

import java.io.Serializable
import java.util.ArrayList

data class MarketingReqDTOShop(
    var verificationPromotions: ArrayList<VerificationDiscountShop> = arrayListOf()
) : Serializable
