/*
 * Singleton no-argument callback whose invoke does nothing at all.
 */
package com.chaos.taxi.order.ui

internal object TaxiAddressSelectFragmentCompanyMarkerNoOp : () -> Unit {
    override fun invoke() {
    }

}
