package com.chaos.taxi.order.ui

/**
 * Empty handler for marker clicks.
 */
internal object TaxiAddressSelectFragmentMarkerClickedNoOp1 : () -> Unit {
    override fun invoke() {
    }

}
