/*
 * Carries exchange-rate fields, including two buy rates, each a nullable string defaulting to
 * null.
 */
package com.chaos.module_coolcash.packet.model

data class RateResponse(
    val khrBuyUsd: String? = null,
    val usdBuyKhr: String? = null,
    val bankSugPrice: String? = null,
    val updateTime: String? = null,
    val createPerson: String? = null,
    val exchangeDate: String? = null
)
