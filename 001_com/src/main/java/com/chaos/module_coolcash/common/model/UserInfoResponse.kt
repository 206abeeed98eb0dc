/*
 * Holds a user's name fields and identifiers as a read-only value.
 */
package com.chaos.module_coolcash.common.model

/**
 * Every field defaults to null, so each one may be absent.
 */
data class UserInfoResponse(
    val firstName: String? = null,
    val lastName: String? = null,
    val headUrl: String? = null,
    val nickName: String? = null,
    val accountNo: String? = null,
    val userNo: String? = null
)
