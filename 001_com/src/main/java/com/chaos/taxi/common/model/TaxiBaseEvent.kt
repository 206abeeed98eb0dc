/*
 * Pairs an integer key, default 0, with an untyped optional value.
 */
package com.chaos.taxi.common.model

data class TaxiBaseEvent(
    val key: Int = 0,
    val value: Any? = null
)
