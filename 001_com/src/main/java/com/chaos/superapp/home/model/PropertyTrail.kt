/*
 * Holds a product property entry with an extra price; every field has a default, so it can be
 * built with no arguments.
 */
package com.chaos.superapp.home.model

import com.chaos.lib_common.bean.Price
import java.io.Serializable

data class PropertyTrail(
    var additionalPrice: Price=Price(),
    var id: String="",
    var productPropertyId: String="",
    var propertyId: String="",
    val nameI18n:String=""
): Serializable{}
