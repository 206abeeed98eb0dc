/*
 * Links a property's name and id to a chosen value's name and id; all four are nullable.
 */
package com.chaos.module_common_business.model

data class Property(
    val propertyName: String? = "",
    val propertySelectionName: String? = "",

    /**属性id*/
    val propertyId: String? = "",
    /**属性值id*/
    val propertySelectionId: String? = ""
)
