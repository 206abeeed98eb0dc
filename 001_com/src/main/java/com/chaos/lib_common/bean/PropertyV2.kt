/*
 * Serializable property record whose additionalPrice is a nullable string, defaulting to empty.
 */
package com.chaos.lib_common.bean

import java.io.Serializable

data class PropertyV2(
    var additionalPrice: String? = "",
    var id: String = "",
    var name: String = "",
    var productPropertyId: String = "",
    var propertyId: String = ""
) : Serializable
