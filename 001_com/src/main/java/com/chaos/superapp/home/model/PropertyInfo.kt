/*
 * Serializable pair of a property ID and its chosen selection ID, both defaulting to empty.
 */
package com.chaos.superapp.home.model

import java.io.Serializable

data class PropertyInfo(var propertyId: String = "", var propertySelectionId: String = ""): Serializable
