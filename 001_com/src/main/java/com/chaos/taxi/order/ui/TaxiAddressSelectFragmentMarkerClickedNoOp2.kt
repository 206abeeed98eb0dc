package com.chaos.taxi.order.ui

/**
 * Second empty handler for marker clicks.
 */
internal object TaxiAddressSelectFragmentMarkerClickedNoOp2 : () -> Unit {
    override fun invoke() {
    }

}
