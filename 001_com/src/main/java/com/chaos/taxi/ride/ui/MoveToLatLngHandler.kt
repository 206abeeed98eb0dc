/*
 * Moves the owner's map to a point at the default zoom; nothing happens while the map view is
 * null, and completion runs NoOpAction.
 */
package com.chaos.taxi.ride.ui

import com.chaos.taxi.map.ui.BaseMapInterfaceFragment
import com.google.android.gms.maps.model.LatLng

internal class MoveToLatLngHandler(
        private val owner: TaxiRideFragment
) : (LatLng) -> Unit {

    override fun invoke(movePoint: LatLng) {
        owner.mapView?.moveToPosition2(movePoint, BaseMapInterfaceFragment.DEFAULT_ZOOM, NoOpAction)
    }
}
