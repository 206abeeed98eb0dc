/*
 * Forwards each location update from the map, with its accuracy, to the ride fragment's
 * addMyLocationListener.
 */
package com.chaos.taxi.ride.ui

import com.google.android.gms.maps.model.LatLng

internal class MyLocationUpdateListener(
        private val fragment: TaxiRideFragment
) : (LatLng, Float) -> Unit {

    override fun invoke(latLng: LatLng, accuracy: Float) {
        fragment.addMyLocationListener(latLng, accuracy)
    }
}
