/*
 * Receives a location fix, copies it into the fragment's center coordinates and pans its map
 * there; failures are only logged.
 */
package com.chaos.superapp.home.fragment.address

import com.chaos.module_common_business.util.LogUtils
import com.chaos.superapp.zcommon.util.extension.moveMap
import com.hd.location.LocationInterface
import com.hd.location.entity.LocationBean

class CenterLocationResult(private val fragment: SelectInMapFragment) :
    LocationInterface.ILocationResult {
    override fun onSuccess(location: LocationBean?) {
        location?.let {
            fragment.centerLat = it.latitude
            fragment.centerLont = it.longitude
        }

        // A null location keeps the previous center, and a zero on either axis skips the pan, so
        // an unset center never moves the map.
        if (fragment.centerLat != 0.0 && fragment.centerLont != 0.0) {
            fragment.moveMap(
                fragment.mapView,
                fragment.centerLat,
                fragment.centerLont
            )
        }
    }

    override fun onFail(code: Int, msg: String) {
        LogUtils.e(msg)
    }
}
