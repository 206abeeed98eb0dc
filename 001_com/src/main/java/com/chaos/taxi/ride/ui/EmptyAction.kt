/*
 * A shared callback that takes no arguments and does nothing.
 */
package com.chaos.taxi.ride.ui

internal object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
