/*
 * Holds a mutable position with heading, update time and an attached route. getLatLng substitutes
 * 0.0 for a missing coordinate and, when asked, converts through TaxiUtils.wgs84ToGcj02.
 */
package com.chaos.taxi.common.model

import com.chaos.taxi.common.utils.TaxiUtils
import com.chaos.taxi.ride.model.RideRoute
import com.google.android.gms.maps.model.LatLng

data class LocationBean(var longitude: Double? = null, var latitude:
Double? = null, var direction: Double? = null, val updateTime: Long? = null, var rideRoute: RideRoute? = null) {
    fun getLatLng(toGcj02: Boolean = false): LatLng {
        val latLng = LatLng(latitude ?: 0.0, longitude ?: 0.0)
        return if (toGcj02) {
            TaxiUtils.wgs84ToGcj02(latLng)
        } else {
            latLng
        }
    }

    /**
     * Copies only longitude and latitude: a null bean sets both to null, while direction,
     * updateTime and rideRoute stay unchanged.
     */
    fun setLocation(bean: LocationBean?) {
        this.longitude = bean?.longitude
        this.latitude = bean?.latitude
    }

    fun clearLine(){
        rideRoute = null
    }
}
