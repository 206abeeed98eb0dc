/*
 * Immutable ad entry; being Serializable lets it travel through Java serialization, such as Intent
 * extras.
 */
package com.chaos.module_shop.main.model

import java.io.Serializable

data class SAdvBean(
    val id: String,
    val adv: String,
    val appLink: String,
    val h5Link: String,
    val order: Int
) : Serializable
