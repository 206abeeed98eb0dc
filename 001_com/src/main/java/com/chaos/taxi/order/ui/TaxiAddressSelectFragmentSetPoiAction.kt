/*
 * Singleton no-argument action with an empty invoke method.
 */
package com.chaos.taxi.order.ui

internal object TaxiAddressSelectFragmentSetPoiAction : () -> Unit {
    override fun invoke() {
    }

}
