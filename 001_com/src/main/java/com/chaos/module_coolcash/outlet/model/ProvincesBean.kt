/*
 * Holds one nullable code, zLevel and msg entry with a mutable selection flag.
 */
package com.chaos.module_coolcash.outlet.model

data class ProvincesBean(
    val code: String? = null,
    val zLevel: String? = null,
    val msg: String? = null,
    var selected: Boolean = false
)
