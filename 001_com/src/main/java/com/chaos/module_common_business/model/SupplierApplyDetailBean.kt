/*
 * Holds a supplier application's details as a plain data record. It carries contact names, social
 * handles and audit fields, a nullable status, and optional dictionary lists for channel types and
 * customer groups.
 */
package com.chaos.module_common_business.model

/**
 * Only images is var, so it can be replaced after construction; the fields typed Any accept values
 * of any type.
 */
data class SupplierApplyDetailBean(
    val areaCode: String,
    val createdBy: Any,
    val createdDate: String,
    val deleted: Any,
    val facebook: String,
    val firstName: String,
    val id: String,
    val lastModifiedBy: Any,
    val lastModifiedDate: String,
    val lastName: String,
    val loginName: String,
    val number: String,
    val remark: Any,
    val status: Int?,
    val telephoneNumber: String,
    val userId: Int,
    val version: Any,
    val wechat: String,
    val sellerChannelValue: String?,

    val dicValues: List<DicValues>?,
    val customerChannelTypes: List<DicValues>?,
    val customerGroups: List<DicValues>?,
    val customerChannelType: String?,
    val customerGroup: String?,
    var images: List<String>?
)
