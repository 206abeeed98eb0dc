/*
 * Immutable holder of one Boolean flag; unlike the sibling events, it is not Serializable.
 */
package com.chaos.module_shop.search.event

data class SearchPhotoEvent(
    val bool: Boolean
)
