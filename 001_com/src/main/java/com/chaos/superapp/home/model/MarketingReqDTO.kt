/*
 * Mutable Serializable marketing options; the defaults mean no promotions, null special types and
 * no delivery-fee reduction.
 */
package com.chaos.superapp.home.model

import java.io.Serializable

data class MarketingReqDTO(
    var verificationPromotions: ArrayList<VerificationDiscount> = ArrayList(),
    var specialMarketingTypes: IntArray? = null,
    var useDeliveryFeeReduce: Boolean = false
) : Serializable
