/*
 * Singleton no-argument action whose invoke body is empty.
 */
package com.chaos.taxi.order.ui

internal object TaxiAddressSelectFragmentResetPositionAction : () -> Unit {
    override fun invoke() {
    }

}
