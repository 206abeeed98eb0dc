/*
 * Pairs a title with a value; both must be passed, and type defaults to an empty string.
 */
package com.chaos.module_coolcash.transfer.model

data class PayInfoBean(
    val title: String?,
    val value: String?,
    val type: String? = ""
)
