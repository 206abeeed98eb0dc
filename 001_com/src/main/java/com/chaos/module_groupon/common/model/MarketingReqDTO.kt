/*
 * Holds the promotions list sent with an order as marketing info.
 */
package com.chaos.module_groupon.common.model

import java.io.Serializable

/**
 * Defaults to an empty list when no promotions are given.
 */
data class MarketingReqDTO(
    var verificationPromotions: ArrayList<VerificationPromotions> = arrayListOf()
) : Serializable
