/*
 * One contract entry with a key, value and sort order; only its type can change.
 */
package com.chaos.module_shop.order.model

data class ContractBean(
    val key: String,
    val sort: Int,
    val value: String,
    var type: ContractType,
)
