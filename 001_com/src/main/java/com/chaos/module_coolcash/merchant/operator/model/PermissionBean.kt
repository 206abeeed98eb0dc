/*
 * Permission row data; enable is a var because PermissionAdapter rewrites it whenever the switch
 * flips.
 */
package com.chaos.module_coolcash.merchant.operator.model

data class PermissionBean(
    val name: String? = null,
    val type: Int? = null,
    val des: String? = null,
    var enable: Boolean = false
)
