/*
 * Carries a user's number, name, phone and image link, all optional.
 */
package com.chaos.module_coolcash.packet.model

data class OtherFriendBean(
    val userNo: String? = null,
    val userName: String? = null,
    val userPhone: String? = null,
    val headUrl: String? = null
)
