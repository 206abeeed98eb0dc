/*
 * Starts a tip payment for the fragment's order, with loading shown until the callback dismisses
 * it; text that is not a whole number is passed as null.
 */
package com.chaos.taxi.ride.ui

import com.chaos.taxi.ride.viewmodel.TaxiRideViewModel

internal class TipAmountListener(private val fragment: TaxiRideFragment) : Function1<String, Unit> {
    override fun invoke(it: String) {
        fragment.loading.showLoadingView()
        (fragment.mViewModel as TaxiRideViewModel).createTipPay(fragment.orderNo, it.toLongOrNull(),
            LoadingDismissListener(fragment)
        )
    }
}
