/*
 * Value holder for one supplier user; all fields are non-null strings.
 */
package com.chaos.module_shop.store.model

data class SupplierUserBean(
    val nickname: String,
    val mobile: String,
    val bindTime: String,
    val imgUrl: String,
)
