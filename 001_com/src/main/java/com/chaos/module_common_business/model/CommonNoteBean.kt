/*
 * Pairs a required code string with an optional Name, null by default.
 */
package com.chaos.module_common_business.model

data class CommonNoteBean(
    val code: String,
    val name: Name? = null
)
