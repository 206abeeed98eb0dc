/*
 * Serializable store coordinate point, keeping longitude and latitude as nullable strings.
 */
package com.chaos.module_shop.main.model

import java.io.Serializable

data class StoreLatLonDTO constructor(
    val storeId: String?,
    val longitude: String?,
    val latitude: String?
) : Serializable
