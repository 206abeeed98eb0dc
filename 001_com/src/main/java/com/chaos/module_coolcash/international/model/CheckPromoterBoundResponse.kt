/*
 * Serializable holder of three nullable flags, each defaulting to null when not supplied.
 */
package com.chaos.module_coolcash.international.model

import java.io.Serializable

data class CheckPromoterBoundResponse(
    val isBinded: Boolean? = null,
    val isFirstFxtTrade: Boolean? = null,  //是否首次Fxt交易：true/false
    val needPop: Boolean? = null
) : Serializable
