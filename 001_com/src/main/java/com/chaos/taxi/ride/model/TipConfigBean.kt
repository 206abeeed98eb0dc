/*
 * Holds a maximum tip amount and a list of preset tip amounts, both nullable.
 */
package com.chaos.taxi.ride.model

data class TipConfigBean(
    val maxTipAmount: Long?,
    val tipPreinstallTab: List<Long>?
)
