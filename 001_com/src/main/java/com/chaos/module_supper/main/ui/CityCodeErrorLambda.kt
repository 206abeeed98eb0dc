/*
 * Error handler for the city search. It resets the cached next city code, latitude and longitude
 * to empty strings, so nothing from this attempt is kept, and logs when activity.DEBUG is set.
 */
package com.chaos.module_supper.main.ui

import android.util.Log
import com.chaos.lib_common.utils.GlobalVarUtils

internal class CityCodeErrorLambda(private val activity: MainActivity) :
    Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        GlobalVarUtils.setCashNextCityCode("")
        GlobalVarUtils.setCashNextLocationLat("")
        GlobalVarUtils.setCashNextLocationLng("")
        if (activity.DEBUG) {
            Log.d(activity.TAG, "getCityCodeWithLauncherAd-fuzzyQueryCitylist-fail")
        }
    }
}
