/*
 * A shared callback that accepts any item and does nothing with it.
 */
package com.chaos.taxi.ride.ui

internal object IgnoreItemAction : (Any) -> Unit {
    override fun invoke(item: Any) = Unit
}
