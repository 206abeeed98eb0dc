/*
 * Connects the ride screen to map events. When the map is ready, it configures the map, marks it
 * ready, centres on a quick location fix and then subscribes to location updates.
 */
package com.chaos.taxi.ride.ui

import com.chaos.taxi.map.ui.BaseMapInterfaceFragment
import com.google.android.gms.maps.model.LatLng

class TaxiRideMapListener(
    private val baseMapFragment: BaseMapInterfaceFragment,
    private val owner: TaxiRideFragment
) : BaseMapInterfaceFragment.MapListener {

    override fun onMapReady() {
        baseMapFragment.scaleListener = true
        baseMapFragment.setMapPadding(0, 120, 0, 320)
        owner.mapReadTag = true
        baseMapFragment.getFastLocation(FastLocationMoveListener(baseMapFragment))
        baseMapFragment.updatesMyLocation(MyLocationUpdateListener(owner))
    }

    override fun onCameraMoveStarted() {
        // Only gesture-driven moves mark the map as touched, with the start time, so programmatic
        // camera moves leave mapTouching alone.
        if (baseMapFragment.gestureMoveTag) {
            owner.mapTouching = Pair(true, System.currentTimeMillis())
        }
    }

    override fun onCameraIdled(target: LatLng, isGestureMove: Boolean) {
        // Records the end of a gesture with its time; idles after programmatic moves are ignored.
        if (isGestureMove) {
            owner.mapTouching = Pair(false, System.currentTimeMillis())
        }
    }

    override fun onMarkerClicked(marker: Any) {

    }
}
