/*
 * Closes the loading dialog, then refetches rate-entrance data, ignoring the argument.
 */
package com.chaos.taxi.ride.ui

class TaxiRideSubmitRateCallback(val fragment: TaxiRideDetailFragment) : (Any?) -> Unit {
   override fun invoke(it: Any?) {
       fragment.dismissLoadingDialog()
       fragment.getRateEntranceData()
   }
}
