/*
 * Holds a code, its status and expiredTime, all nullable strings defaulting to null.
 */
package com.chaos.module_coolcash.transfer.model

data class WithdrawCodeResponse(
    val code: String? = null,
    val status: String? = null,
    val expiredTime: String? = null
)
