/*
 * Records an action name with optional time, page and key-value extras.
 */
package com.chaos.taxi.common.model

data class TaxiActionEvent(
    val extra: Map<String, Any>? = null,
    val time: String?,
    val page: String?,
    val action: String
)
