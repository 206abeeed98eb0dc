/*
 * Holds one record as an immutable value: many nullable text fields, five Price amounts and one
 * nullable Boolean flag, each defaulting to null so any subset can be set by name. It has no logic
 * of its own, so callers read fields directly and must handle null in each.
 */
package com.chaos.module_coolcash.international.model

import com.chaos.module_common_business.model.Price
import java.io.Serializable

/**
 * Since every parameter has a default, RecordBean() builds an all-null instance, and copy(x =
 * value) changes one field while keeping the rest. The generated equals compares every constructor
 * field, using Price's own equals for amounts. Java serialization also writes the Price fields, so
 * it throws NotSerializableException if a non-null Price is not itself Serializable.
 */
data class RecordBean(
    val id: String? = null,
    val beneficiaryId: String? = null,
    val idType: String? = null,
    val idTypeCode: String? = null,
    val idCode: String? = null,
    val idDeliveryDate: String? = null,
    val idExpirationDate: String? = null,
    val idCountry: String? = null,
    val idCountryId: String? = null,

    val msisdn: String? = null,
    val firstName: String? = null,
    val middleName: String? = null,
    val lastName: String? = null,
    val fullName: String? = null,
    val genderType: String? = null,
    val genderCode: String? = null,
    val birthDate: String? = null,
    val birthCountry: String? = null,
    val birthCountryId: String? = null,
    val nationality: String? = null,
    val nationalityCodeId: String? = null,

    val province: String? = null,
    val city: String? = null,
    val address: String? = null,
    val email: String? = null,

    val relationType: String? = null,
    val relationCode: String? = null,
    val occupation: String? = null,
    val status: String? = null,
    val createTime: String? = null,
    val payoutAmount: Price? = null,
    val serviceCharge: Price? = null,
    val promotion: Price? = null,
    val totalPayoutAmount: Price? = null,
    val receiverAmount: Price? = null,
    val orderNo: String? = null,
    val senderId: String? = null,
    val fxRate: String? = null,
    val senderPayoutCountryOfBirth: String? = null,
    val sourceFundType: String? = null,
    val purposeRemittanceType: String? = null,
    val reason: String? = null,

    val otherSourceFund: String? = null,
    val otherRelation: String? = null,
    val otherPurposeRemittance: String? = null,
    val tradeNo: String? = null,

    val beneficiaryIsUsable: Boolean? = null,
    val beneficiaryIsUsableMsg: String? = null,
    val sign: String? = null,
    val inviteCode: String? = null,
    val logoPath: String? = null,
    val channel: String? = null,
    val receiveChannel: String? = null
) : Serializable
