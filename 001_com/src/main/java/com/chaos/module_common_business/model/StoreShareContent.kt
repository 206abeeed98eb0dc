/*
 * Holds share title, description and image per language; every field defaults to an empty string
 * and the class is Serializable.
 */
package com.chaos.module_common_business.model

import java.io.Serializable

data class StoreShareContent(
    val title: String = "",
    val titleZh: String = "",
    val titleKm: String = "",
    val description: String = "",
    val descriptionZh: String = "",
    val descriptionKm: String = "",
    val imageZh: String = "",
    val imageKm: String = "",
    val imageEn: String = ""
) : Serializable
