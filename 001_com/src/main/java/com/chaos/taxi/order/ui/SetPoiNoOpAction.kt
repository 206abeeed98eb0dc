/*
 * Stateless single instance for places where a no-argument callback must be passed.
 */
package com.chaos.taxi.order.ui

internal object SetPoiNoOpAction: () -> Unit {
    override fun invoke() { }
}
