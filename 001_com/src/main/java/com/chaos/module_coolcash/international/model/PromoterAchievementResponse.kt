/*
 * Serializable value whose three fields all default to null, so it can be built from any subset of
 * them.
 */
package com.chaos.module_coolcash.international.model

import com.chaos.module_common_business.model.Price

import java.io.Serializable

data class PromoterAchievementResponse(
    val promoterLoginName: String? = null,
    val bindNum: String? = null,
    val totalReward: Price? = null
) : Serializable
