/*
 * Holds one markup record with its amount, percentage and audit fields; only lastModifiedDate is
 * non-nullable, and only operationType and additionValue can be reassigned.
 */
package com.chaos.module_shop.store.model

data class MakingUpBean(
    val id: String? = "",
    val productId: String? = "",
    var operationType: Int? = 0,
    var additionValue: Double?, // 未修改前输入的加价金额
    val additionPercent: Double?, // 加价比例
    val supplierId: String?,
    val createdDate: String?,
    val lastModifiedDate: String,
    val version: String?,
    val deleted: Int?,
    val lastModifyUser: String?
)
