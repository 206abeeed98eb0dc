/*
 * Immutable Serializable record of a merchant's details and contract services; no field has a
 * default, so every value must be supplied when it is built.
 */
package com.chaos.superapp.home.model

import java.io.Serializable

data class MerchantInfoBean(
    val address: String,
    val addressGlobal: String,
    val area: String,
    val city: String,
    val contractServiceList: List<ContractService>,
    val imageUrl: String,
    val loginAccount: String,
    val merchantName: String,
    val merchantNo: String,
    val province: String,
    val settlementCycle: String,
    val settlementDay: String,
    val storeName: Any,
    val storeNo: Any,
    val storePhone: String
) : Serializable
