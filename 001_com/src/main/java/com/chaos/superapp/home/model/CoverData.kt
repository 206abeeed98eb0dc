/*
 * Mutable, serializable page and position pair; page defaults to -1, position to 0.
 */
package com.chaos.superapp.home.model

import java.io.Serializable

data class CoverData(var page: Int = -1, var position: Int = 0) : Serializable {
}
