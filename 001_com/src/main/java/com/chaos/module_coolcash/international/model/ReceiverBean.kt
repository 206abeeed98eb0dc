/*
 * Holds one receiver's identity document, contact, birth, nationality, address and relation
 * details as nullable strings, so any of them may be absent; each defaults to null except
 * isQuickly, which defaults to false.
 */
package com.chaos.module_coolcash.international.model

import java.io.Serializable

/**
 * isQuickly is the only var, so it is the only property that can change after construction;
 * Serializable lets the whole object go into a stream.
 */
data class ReceiverBean(
    val id: String? = null,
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
    val otherRelation: String? = null,
    val occupation: String? = null,
    var isQuickly: Boolean? = false
) : Serializable
