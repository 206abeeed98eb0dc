/*
 * Holds one order's personal, address, bank and amount details as a single immutable Serializable
 * value, with money amounts typed as Price and all other details as text.
 */
package com.chaos.module_coolcash.international.model

import com.chaos.module_common_business.model.Price
import java.io.Serializable

/**
 * Serializing an instance also serializes each Price field, so Price must be serializable at
 * runtime; inviteCode is the only nullable field and defaults to null when omitted.
 */
data class InternationOrderCreateBean(
    val account: String,
    val address: String,
    val bankAccountNumber:String,
    val bankName:String,
    val city:String,
    val email:String,
    val exchangeRate:String,
    val firstName:String,
    val idCode:String,
    val idType:String,
    val lastName:String,
    val middleName:String,
    val fullName:String,
    val mobile:String,
    val nationality:String,
    val orderNo:String,
    val payoutAmount: Price,
    val promotion:Price,
    val province:String,
    val receiverAmount: Price,
    val relation:String,
    val senderPayoutCountryOfBirth:String,
    val serviceCharge:Price,
    val sourceOfFund:String,
    val totalPayoutAmount: Price,
    val transferReason:String,
    val translationDate:String,
    val inviteCode:String? = null
) : Serializable
