/*
 * Immutable data class holding one supplier's profile: identity and login fields, names, contact
 * handles, bank and payment details, status flags and an image.
 */
package com.chaos.module_shop.store.model

/**
 * Only seven fields are nullable (the first three and the last four), so every other constructor
 * argument must be supplied non-null.
 */
data class SupplierDetailBean(
    val accountHolder: String?,
    val areaCode: String?,
    val bankAccount: String?,
    val bankName: String,
    val createdBy: String,
    val createdDate: String,
    val deleted: Boolean,
    val distributionCode: String,
    val facebook: String,
    val firstName: String,
    val id: String,
    val lastName: String,
    val loginName: String,
    val nickName: String,
    val number: String,
    val paymentWay: String,
    val remark: String,
    val status: Boolean,
    val supplierImage: String,
    val telephoneNumber: String,
    val userId: Int,
    val version: String,
    val wechat: String,
    val isHonor: Boolean?,
    val collectFlag: Boolean?,
    val everParttime: Int?,
    val type: Int?
)
