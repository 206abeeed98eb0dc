/*
 * Holds one outlet returned by the outlet list request; every field is nullable, and only selected
 * can change.
 */
package com.chaos.module_coolcash.outlet.model

data class OutletBean(
    val merchantNo: String? = null,
    val merchantName: String? = null,
    val merchantLogo: String? = null,
    val products: MutableList<String>? = null,
    val longitude: String? = null,
    val latitude: String? = null,
    val address: String? = null,
    val contactPhone: String? = null,
    var selected: Boolean = false,
)
