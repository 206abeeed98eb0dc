/*
 * Requests a tip payment for the fragment's order from entered text, showing loading until
 * TaxiRideTipPayCallback hides it; text like "5a" becomes a null amount.
 */
package com.chaos.taxi.ride.ui

import com.chaos.taxi.ride.viewmodel.TaxiRidePayViewModel

class TaxiRideTipInputCallback(private val fragment: TaxiRideDetailFragment) : (String) -> Unit {
    override fun invoke(title: String) {
        fragment.loading.showLoadingView()
        (fragment.mViewModel as TaxiRidePayViewModel).createTipPay(
            fragment.orderNo,
            title.toLongOrNull(),
            TaxiRideTipPayCallback(fragment)
        )
    }
}
