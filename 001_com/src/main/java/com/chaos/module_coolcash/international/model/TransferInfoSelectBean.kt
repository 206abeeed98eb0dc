/*
 * Pairs a nullable name with a mutable isSelect flag; name cannot be reassigned.
 */
package com.chaos.module_coolcash.international.model

data class TransferInfoSelectBean(
    val name: String?,
    var isSelect: Boolean
)
