/*
 * Key-value entry with a sort number, where only isSelect can change, starting false.
 */
package com.chaos.module_common_business.model

data class DicValues(
    val key: String,
    val sort: Int,
    val value: String,
    var isSelect: Boolean = false
)
