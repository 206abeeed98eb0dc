/*
 * Holds one option's name, checked state and key2Server value, with empty or false defaults.
 */
package com.chaos.superapp.order.model

data class SelectDialogBean(
    var name: String = "",
    var checked: Boolean = false,
    var key2Server: String= ""
)
