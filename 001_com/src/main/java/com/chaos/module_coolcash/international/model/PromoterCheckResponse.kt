/*
 * Serializable value of two nullable Booleans and three nullable names, all defaulting to null, so
 * an unset flag stays distinct from false.
 */
package com.chaos.module_coolcash.international.model

import java.io.Serializable

data  class PromoterCheckResponse(
        val isPromoter: Boolean? = null,
        val isBinded: Boolean? = null,
        val promoterLoginName: String? = null,
        val promoterName: String? = null,
        val promoterSurName: String? = null,
) :Serializable
