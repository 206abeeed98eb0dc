/*
 * Pairs a code with a message; both are optional and default to null.
 */
package com.chaos.module_coolcash.transfer.model

data class BizEntity(
    val code: String? = null,
    val message: String? = null
) : java.io.Serializable
