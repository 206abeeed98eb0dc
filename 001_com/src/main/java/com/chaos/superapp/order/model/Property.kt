/*
 * Pairs a property with one chosen selection, by id and name; every field defaults to null.
 */
package com.chaos.superapp.order.model

data class Property(
    val propertyId: Long? = null,
    val propertyName: String? = null,
    val propertySelectionId: Int? = null,
    val propertySelectionName: String? = null
)
