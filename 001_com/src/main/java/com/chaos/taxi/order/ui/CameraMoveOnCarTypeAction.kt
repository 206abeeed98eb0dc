/*
 * Wraps a latitude and longitude in a LatLng and reports it to the map listener as a camera-idle
 * event with true.
 */
package com.chaos.taxi.order.ui

import com.google.android.gms.maps.model.LatLng

class CameraMoveOnCarTypeAction(
    private val fragment: TaxiOrderFragment
): (Double, Double) -> Unit {
    override fun invoke(lat: Double, lng: Double) {
        val target = LatLng(lat, lng)
        fragment.mapView?.listener?.onCameraIdled(target, true)
    }
}
