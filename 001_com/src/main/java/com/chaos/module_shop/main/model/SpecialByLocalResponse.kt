/*
 * Holds an optional special id, which defaults to null when not supplied.
 */
package com.chaos.module_shop.main.model

data class SpecialByLocalResponse(
    val specialId: String? = null
)
