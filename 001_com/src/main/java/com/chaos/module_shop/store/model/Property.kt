/*
 * Serializable option record whose fields default to empty strings and a new Price, so it builds
 * without arguments.
 */
package com.chaos.module_shop.store.model

import java.io.Serializable

data class Property(
    var additionalPrice: Price = Price(),
    var id: String = "",
    var name: String = "",
    var nameKm: String = "",
    var nameZh: String = "",
    var productPropertyId: String = "",
    var propertyId: String = ""
):Serializable
