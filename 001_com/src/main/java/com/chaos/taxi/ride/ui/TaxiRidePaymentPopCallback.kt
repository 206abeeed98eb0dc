/*
 * Hides the fragment's loading view, whatever Boolean it receives.
 */
package com.chaos.taxi.ride.ui

class TaxiRidePaymentPopCallback(private val fragment: TaxiRideDetailFragment) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        fragment.loading.dismissLoading()
    }
}
