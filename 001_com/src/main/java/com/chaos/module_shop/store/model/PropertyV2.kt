/*
 * Same shape as Property, but additionalPrice is a nullable String that defaults to empty.
 */
package com.chaos.module_shop.store.model

import java.io.Serializable

data class PropertyV2(
    var additionalPrice: String? = "",
    var id: String = "",
    var name: String = "",
    var productPropertyId: String = "",
    var propertyId: String = ""
):Serializable
