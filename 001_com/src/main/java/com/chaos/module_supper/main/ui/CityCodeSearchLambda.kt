/*
 * Handles the fuzzy city search result. It stores the coordinates as the next location, derives a
 * city code from the result list, caches that code and requests the screen ad for it.
 * CityCodeAdvertisingResponseLambda caches any ads returned, and CityCodeNoopErrorHandler ignores
 * failures.
 */
package com.chaos.module_supper.main.ui

import android.util.Log
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.model.SearchCityBean
import com.chaos.module_common_business.model.getCityCode
import com.chaos.net_utils.net.BaseResponse

internal class CityCodeSearchLambda(
    private val lat: Double,
    private val lot: Double,
    private val activity: MainActivity
) : Function1<BaseResponse<MutableList<SearchCityBean>>, Unit> {
    override fun invoke(t: BaseResponse<MutableList<SearchCityBean>>) {
        // The coordinates are saved before the list is checked, so they are kept even when no city
        // matched.
        GlobalVarUtils.setCashNextLocationLat(lat.toString())
        GlobalVarUtils.setCashNextLocationLng(lot.toString())
        if (!t.data.isEmpty()) {
            val cityCode = t.data.getCityCode()
            GlobalVarUtils.setCashNextCityCode(cityCode)
            CommonApiLoader.openScreenAd(cityCode).subscribe(
                CityCodeAdvertisingResponseLambda(
                    activity
                )::invoke, CityCodeNoopErrorHandler::invoke
            )
            if (activity.DEBUG) {
                Log.d(
                    activity.TAG,
                    "getCityCodeWithLauncherAd-fuzzyQueryCitylist-成功获取Ad缓存"
                )
            }
        } else {
            // With no match only the city code is cleared; the coordinates stored above remain.
            GlobalVarUtils.setCashNextCityCode("")
            if (activity.DEBUG) {
                Log.d(
                    activity.TAG,
                    "getCityCodeWithLauncherAd-fuzzyQueryCitylist-it.data.isEmpty()"
                )
            }
        }
    }
}
