/*
 * Holds a member's profile fields; only address is non-null, and every other field may be null.
 */
package com.chaos.module_shop.main.model

data class Member(
    val address: String,
    val birth: String?,
    val email: String?,
    val gender: String?,
    val headimgurl: String?,
    val mobile: String?,
    val name: String?,
    val nickname: String?,
    val phone: String?,
    val username: String?,
    val zipCode: String?
)
