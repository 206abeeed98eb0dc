/*
 * Holds a route's distance, duration and polyline strings, and turns encodedPolyline into LatLng
 * points once, keeping them for later calls.
 */
package com.chaos.taxi.common.model

import com.chaos.taxi.common.utils.TaxiUtils
import com.google.android.gms.maps.model.LatLng
import java.io.Serializable

data class RouteResultBean(
    val distance: Long? = null,
    val duration: Long? = null,
    val polyline: String? = null,
    val encodedPolyline: String? = null,
    var routeList: List<LatLng>? = null
) : Serializable {
    // Decodes the encoded polyline lazily and caches the result in routeList
    fun getPolylineList(wgs84ToGcj02: Boolean = true): List<LatLng> {
        // After routeList is set, decoding is skipped, so the wgs84ToGcj02 flag of the first call
        // decides the points.
        if (routeList == null && !encodedPolyline.isNullOrEmpty()) {
            routeList = TaxiUtils.decode(encodedPolyline, wgs84ToGcj02)
        }
        // Empty if encodedPolyline was null or empty and nothing was set.
        return routeList ?: emptyList()
    }

}
