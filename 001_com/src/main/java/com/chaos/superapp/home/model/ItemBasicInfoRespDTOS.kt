/*
 * Serializable item record whose disLike, itemId and itemName strings are all required.
 */
package com.chaos.superapp.home.model

import java.io.Serializable

data class ItemBasicInfoRespDTOS(
    val disLike: String,
    val itemId: String,
    val itemName: String
):Serializable
