/*
 * Serializable data holder pairing an additional Price with id and name strings.
 */
package com.chaos.lib_common.bean

import java.io.Serializable

/**
 * Because every field has a default, Property() can be built with no arguments.
 */
data class Property(
    var additionalPrice: Price = Price(),
    var id: String = "",
    var name: String = "",
    var nameKm: String = "",
    var nameZh: String = "",
    var nameI18n: String = "",
    var productPropertyId: String = "",
    var propertyId: String = ""
) : Serializable
