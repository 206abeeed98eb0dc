package com.chaos.taxi.ride.ui

import com.google.android.gms.maps.model.LatLng

internal class MoveToLatLngHandler(
        private val owner: TaxiRideFragment
) : (LatLng) -> Unit {

    override fun invoke(movePoint: LatLng) {
        // Nothing happens if mapView is null.
        owner.mapView?.moveToPosition2(movePoint, 16F, NoOpAction)
    }
}
