package com.chaos.module_shop.help.model

/**
 * Not Serializable, unlike the sibling help models, so it cannot travel in a Bundle as
 * Serializable.
 */
data class UserTaskInfoVO (
    val longUrl: String,
    val shortUrl: String,
    val userImage: String,
    val username: String
)
