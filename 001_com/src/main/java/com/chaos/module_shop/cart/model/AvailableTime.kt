/*
 * Mutable holder pairing a date string with a type string.
 */
package com.chaos.module_shop.cart.model

data class AvailableTime(
    var date : String = "",
    var type : String = "",
)
