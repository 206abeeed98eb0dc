/*
 * Moves the given map fragment's camera to a reported location at the default zoom; the map
 * listener uses it for the first quick location fix.
 */
package com.chaos.taxi.ride.ui

import com.chaos.taxi.map.ui.BaseMapInterfaceFragment
import com.google.android.gms.maps.model.LatLng

internal class FastLocationMoveListener(
        private val mapFragment: BaseMapInterfaceFragment
) : (LatLng) -> Unit {

    override fun invoke(it: LatLng) {
        mapFragment.moveToPosition(it, BaseMapInterfaceFragment.DEFAULT_ZOOM)
    }
}
