/*
 * Carries the path of a chosen avatar image as an immutable event.
 */
package com.chaos.module_coolcash.authentication.model

data class AvatarSelectEvent(
    val avatarPath: String
)
