/*
 * A shared no-argument callback that does nothing, passed as a completion action.
 */
package com.chaos.taxi.ride.ui

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
