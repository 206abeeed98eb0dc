/*
 * Checks a location fix and, when it is usable, hands its latitude and longitude to
 * MainActivity.getCityCodeWithLauncherAd. A null fix or a zero coordinate ends the flow, with a
 * debug log only when activity.DEBUG is set.
 */
package com.chaos.module_supper.main.ui

import android.util.Log
import com.hd.location.LocationResolver
import com.hd.location.entity.LocationBean

internal class CheckLauncherAdLocationResult(private val activity: MainActivity) : LocationResolver.LocationResult() {
    override fun gotLocation(p0: LocationBean?) {
        if (p0 == null) {
            if (activity.DEBUG) {
                Log.d(activity.TAG, "checkAndGetLauncherPageConfig-getLocation-fail-p0 == null")
            }
            return
        } else if (p0.latitude == 0.0 || p0.longitude == 0.0) {
            if (activity.DEBUG) {
                Log.d(
                    activity.TAG,
                    "checkAndGetLauncherPageConfig-getLocation-fail-p0.latitude == 0.0 || p0.longitude == 0.0"
                )
            }
            return
        }
        val lat = p0.latitude.toString().toDouble()
        val lot = p0.longitude.toString().toDouble()
        if (lat != 0.0 && lot != 0.0) {
            activity.getCityCodeWithLauncherAd(lat, lot)
        } else {
            if (activity.DEBUG) {
                Log.d(activity.TAG, "checkAndGetLauncherPageConfig-getLocation-fail-lat != 0.0 && lot != 0.0")
            }
        }
    }
}
