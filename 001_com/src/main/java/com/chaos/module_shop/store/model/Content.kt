/*
 * Immutable record whose only non-null fields are the supplier product list and unifiedOrderNo.
 */
package com.chaos.module_shop.store.model

data class Content(
    val createdDate: String?,
    val headImgUrl: String?,
    val invalidReason: String?,
    val nickName: String?,
    val status: String?,
    val supplierProductDTOList: List<SupplierProductDTO>,
    val unifiedOrderNo: String,
    val commissionType: Int?,
    val overseaChannel: String?,

    val phone:String?=""

)
