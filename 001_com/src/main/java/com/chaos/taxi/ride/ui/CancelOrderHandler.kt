/*
 * Hides the loading dialog and cancels the current order, passing the possibly null cancel bean on
 * without checking for coupons.
 */
package com.chaos.taxi.ride.ui

import com.chaos.taxi.ride.model.CancelBean

internal class CancelOrderHandler(
        private val owner: TaxiRideFragment
) : (CancelBean?) -> Unit {

    override fun invoke(it: CancelBean?) {
        owner.dismissLoadingDialog()
        owner.cancelRider(owner.orderNo, it)
    }
}
