/*
 * Holds one serializable store ad image entry, with every field defaulting to an empty string.
 */
package com.chaos.module_shop.home.model

import java.io.Serializable

data class StoreAdImageRespDTOS(
    val image: String = "",
    val order: String = "",
    val url: String = ""
) : Serializable
