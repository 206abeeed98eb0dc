/*
 * Receives the city resolved from a coordinate pair and queries CommonApiLoader.fuzzyQueryCitylist
 * for matches. CityCodeSearchLambda handles the result and CityCodeErrorLambda a failed request.
 * If the city cannot be resolved, onFail clears the same three cached values that the error
 * handler clears.
 */
package com.chaos.module_supper.main.ui

import android.util.Log
import com.chaos.lib_common.bean.CityBean
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.util.LocationUtils
import me.jessyan.autosize.utils.LogUtils

internal class CityCodeLocationCallback(
    private val lat: Double,
    private val lot: Double,
    private val activity: MainActivity
) : LocationUtils.ICityCallBack {
    override fun onSuc(bean: CityBean) {
        LogUtils.d("getCity:" + bean.province + "," + bean.district)
        // lat and lot go both into the query, as decimal strings such as "11.55", and into the
        // search lambda, which stores them once the query succeeds.
        CommonApiLoader.fuzzyQueryCitylist(bean.province, bean.district, lat.toString(), lot.toString(), false).subscribe(
            CityCodeSearchLambda(
                lat,
                lot,
                activity
            )::invoke, CityCodeErrorLambda(activity)::invoke
        )
    }

    override fun onFail(msg: String?) {
        if (activity.DEBUG) {
            Log.d(activity.TAG, "getCityCodeWithLauncherAd-fuzzyQueryCitylist-onFail")
        }
        GlobalVarUtils.setCashNextCityCode("")
        GlobalVarUtils.setCashNextLocationLat("")
        GlobalVarUtils.setCashNextLocationLng("")
    }
}
