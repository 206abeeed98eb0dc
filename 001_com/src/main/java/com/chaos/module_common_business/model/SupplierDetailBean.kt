/*
 * Groups a supplier's identity, contact, bank and status values in an immutable data class whose
 * equality and copy() cover every property.
 */
package com.chaos.module_common_business.model

/**
 * Only accountHolder, areaCode, bankAccount and the last four properties may be null.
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
