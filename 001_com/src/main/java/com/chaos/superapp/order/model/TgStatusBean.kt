/*
 * Holds a read-only, nullable botLink and a hasBind flag that is false unless set.
 */
package com.chaos.superapp.order.model

data class TgStatusBean (
    val botLink: String? = "",
    val hasBind: Boolean = false,
)
