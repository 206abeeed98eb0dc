package com.chaos.module_shop.help.model

import java.io.Serializable

/**
 * Serializable like the sibling help models, so a HelpIngResponse holding it can travel in a
 * Bundle as Serializable.
 */
data class UserTaskInfoVO (
    val longUrl: String,
    val shortUrl: String,
    val userImage: String,
    val username: String
) : Serializable
