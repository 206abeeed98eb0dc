/*
 * Singleton no-argument callback; calling invoke has no effect.
 */
package com.chaos.taxi.order.ui

internal object TaxiAddressSelectFragmentHomeMarkerNoOp : () -> Unit {
    override fun invoke() {
    }

}
