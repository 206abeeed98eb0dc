/*
 * Immutable value pairing a nullable cover string with a required coverUrl.
 */
package com.chaos.module_shop.main.model

data class OverseaVideo(
    val cover: String?,
    val coverUrl: String
)
