/*
 * Key/value entry with a sort order, where isSelect is false when omitted.
 */
package com.chaos.module_shop.store.model

data class DicValues(
    val key: String,
    val sort: Int,
    val value: String,
    var isSelect: Boolean=false
)
