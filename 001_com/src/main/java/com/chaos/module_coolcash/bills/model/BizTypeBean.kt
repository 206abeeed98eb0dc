/*
 * Pairs a nullable code and message, both defaulting to null; BillDetail nests it as bizEntity.
 */
package com.chaos.module_coolcash.bills.model

data class BizTypeBean(
    val code: String? = null,
    val message: String? = null,
    )
