/*
 * Ends the loading view shown for a tip payment, whatever Boolean arrives.
 */
package com.chaos.taxi.ride.ui

class TaxiRideTipPayCallback(private val fragment: TaxiRideDetailFragment) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        fragment.loading.dismissLoading()
    }
}
