/*
 * Location callback that decides which login-pop list request MainActivity makes. When the fix is
 * non-null and both coordinates are non-zero, it stores them as strings in RpcService.mDeviceInfo
 * and requests the list for that position. In every other case it requests the list without a
 * location.
 */
package com.chaos.module_supper.main.ui

import com.chaos.rpc.RpcService
import com.hd.location.LocationResolver
import com.hd.location.entity.LocationBean

internal class LoginPopLocationResult(private val activity: MainActivity) :
    LocationResolver.LocationResult() {
    override fun gotLocation(mLocation: LocationBean?) {

        if (mLocation == null) {
            activity.getLoginPopListNoLocation()
        } else {
            // A coordinate of exactly 0.0 counts as no fix. For example, (0.0, 104.9) takes the
            // no-location path and leaves mDeviceInfo untouched.
            if (mLocation.latitude == 0.0) {
                activity.getLoginPopListNoLocation()
                return
            }
            if (mLocation.longitude == 0.0) {
                activity.getLoginPopListNoLocation()
                return
            }
            // The device info is written before getLoginPopListLocation is called.
            RpcService.mDeviceInfo.latitude = mLocation.latitude.toString()
            RpcService.mDeviceInfo.longitude = mLocation.longitude.toString()
            val lat = mLocation.latitude
            val lon = mLocation.longitude
            if (lat == 0.0 || lon == 0.0) {
                activity.getLoginPopListNoLocation()
                return
            }
            activity.getLoginPopListLocation(lat, lon)
        }
    }
}
