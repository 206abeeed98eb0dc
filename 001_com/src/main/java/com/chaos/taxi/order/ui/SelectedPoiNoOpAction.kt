/*
 * Single shared no-argument callback whose invoke does nothing.
 */
package com.chaos.taxi.order.ui

internal object SelectedPoiNoOpAction: () -> Unit {
    override fun invoke() { }
}
