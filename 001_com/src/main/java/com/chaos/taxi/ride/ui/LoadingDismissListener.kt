/*
 * Hides the fragment's loading view whatever the result flag is.
 */
package com.chaos.taxi.ride.ui

internal class LoadingDismissListener(private val fragment: TaxiRideFragment) : Function1<Boolean, Unit> {
    override fun invoke(b: Boolean) {
        fragment.loading.dismissLoading()
    }
}
