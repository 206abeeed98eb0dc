/*
 * Location callback that picks which pop list request MainActivity sends. A non-null fix with
 * non-zero latitude and longitude is saved as strings in RpcService.mDeviceInfo and passed to
 * getPopListLocation. Any other result goes to getPopListNoLocation.
 */
package com.chaos.module_supper.main.ui

import com.chaos.rpc.RpcService
import com.hd.location.LocationResolver
import com.hd.location.entity.LocationBean

internal class PopAdLocationResult(private val activity: MainActivity) :
    LocationResolver.LocationResult() {
    override fun gotLocation(mLocation: LocationBean?) {
        if (mLocation == null) {
            activity.getPopListNoLocation()
        } else {
            // Exactly 0.0 on either axis is treated as no position, so (11.5, 0.0) falls back to
            // the no-location request.
            if (mLocation.latitude == 0.0) {
                activity.getPopListNoLocation()
                return
            }
            if (mLocation.longitude == 0.0) {
                activity.getPopListNoLocation()
                return
            }
            RpcService.mDeviceInfo.latitude = mLocation.latitude.toString()
            RpcService.mDeviceInfo.longitude = mLocation.longitude.toString()
            val lat = mLocation.latitude
            val lon = mLocation.longitude
            if (lat == 0.0 || lon == 0.0) {
                activity.getPopListNoLocation()
                return
            }
            activity.getPopListLocation(lat, lon)
        }
    }
}
