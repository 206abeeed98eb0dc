/*
 * Mutable pair of date and type strings, both empty by default.
 */
package com.chaos.superapp.home.model

data class AvailableTime(
    var date: String = "",
    var type: String = ""
)
