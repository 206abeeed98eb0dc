/*
 * Holds the details of one supplier application: applicant names and contacts, audit fields, a
 * nullable status, and DicValues option lists for channel types and groups beside the chosen
 * values.
 */
package com.chaos.module_shop.store.model

/**
 * Only images and sellerApplyChannelsContent are var, so only those two can be reassigned after
 * construction.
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
    var images: MutableList<String>?,
    var sellerApplyChannelsContent: String,
)
