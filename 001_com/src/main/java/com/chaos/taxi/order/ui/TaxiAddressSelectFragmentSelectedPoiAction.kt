/*
 * Singleton no-argument action; invoke performs no work.
 */
package com.chaos.taxi.order.ui

internal object TaxiAddressSelectFragmentSelectedPoiAction : () -> Unit {
    override fun invoke() {
    }

}
