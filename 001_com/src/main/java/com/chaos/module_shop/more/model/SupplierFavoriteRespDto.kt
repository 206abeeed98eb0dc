/*
 * Supplier details nested in StoreBean; only id is non-null.
 */
package com.chaos.module_shop.more.model

data class SupplierFavoriteRespDto(
    val id: String,
    val isHonor: Boolean?,
    val nickName: String?,
    val supplierImage: String?)
