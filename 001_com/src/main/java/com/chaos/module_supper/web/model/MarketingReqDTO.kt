/*
 * Serializable wrapper for a list of VerificationDiscount entries, empty by default.
 */
package com.chaos.module_supper.web.model

import java.io.Serializable

data class MarketingReqDTO(
	var verificationPromotions: ArrayList<VerificationDiscount> = arrayListOf()
) : Serializable
