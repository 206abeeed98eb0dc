/*
 * Handles a location result for a BaseCMSFragment and decides whether to reuse its CMS data or
 * start a new city lookup. A null result or a zero coordinate falls back to refreshing with
 * default data. Otherwise the global current coordinates are updated first. An unchanged position
 * or a move under 50 m then ends quietly, and a move under 200 m with a known city name refreshes
 * the CMS data. Only larger moves, or moves with no city name, store the new position in the
 * fragment and in the device info and call getPopDate.
 */
package com.chaos.module_common_business.view

import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_common_business.util.LocationUtils
import com.chaos.module_common_business.util.LogUtils
import com.chaos.module_common_business.util.obj2Double
import com.chaos.rpc.RpcService
import com.hd.location.LocationResolver
import com.hd.location.entity.LocationBean

class BaseCMSFragmentCheckLocationResult(private val owner: BaseCMSFragment<*,*>) : LocationResolver.LocationResult(){

    override fun gotLocation(location: LocationBean?) {
        // Cleared before any branch, so the in-progress flag is reset even on the early returns
        // below.
        owner.mGettingLocation.set(false)
        if (location == null) {
            LogUtils.d(owner.mLogTag, "checkLocation-定位获取失败-使用默认数据加载-当前页面" + owner.mCurPageName)
            owner.refreshCMSViewData(
                    tagDesc = "checkLocation----gotLocation----if")
        } else if (location.latitude == 0.0 || location.longitude == 0.0) {
            LogUtils.d(owner.mLogTag, "checkLocation-定位获取失败-使用默认数据加载-当前页面" + owner.mCurPageName)
            owner.refreshCMSViewData(
                    tagDesc = "checkLocation----gotLocation----else if")
        } else {
            GlobalVarUtils.currentLat = location.latitude.toString()
            GlobalVarUtils.currentLont = location.longitude.toString()
            // Compared as strings, so the same position formatted the same way returns without
            // logging or refreshing.
            if (owner.mLot == location.longitude.toString()
                && owner.mLat == location.latitude.toString())
                return
            // Ignore movements of less than 50 m since the last known position
            if ((LocationUtils.algorithm(
                            owner.mLot.obj2Double(),
                            owner.mLat.obj2Double(),
                            location.longitude.obj2Double(),
                            location.latitude.obj2Double()
                    )) < 50) {
                return
            }
            val algorithm =LocationUtils.algorithm(owner.mLot.obj2Double(),
                    owner.mLat.obj2Double(), location.longitude
                    .obj2Double(), location.latitude.obj2Double())

            // Example: a 120 m move with a stored city name refreshes here, while a 250 m move, or
            // an empty name, goes on to the lookup.
            if (owner.mCityName.isNotEmpty() && algorithm < 200) {

                LogUtils.d(owner.mLogTag, "checkLocation-定位获取成功-计算与上一次的经纬"
                        + "(" + owner.mLot + ","
                        + owner.mLat+ ")"
                        + "距离" + algorithm
                        + "-未超过200米且获取过城市（" + owner.mCityName + "）-使用默认数据加载-当前页面" + owner.mCurPageName)
                owner.refreshCMSViewData(
                        tagDesc = "checkLocation----gotLocation----else")

                return
            }
            owner.mLat = location.latitude.toString()
            owner.mLot = location.longitude.toString()
            RpcService.mDeviceInfo.latitude = owner.mLat
            RpcService.mDeviceInfo.longitude = owner.mLot
            RpcService.getInstance().refreshDeviceInfo()
            LogUtils.d(owner.mLogTag, "checkLocation-定位获取成功-计算与上一次经纬的距离超过200米($algorithm)"
                    + "或者城市($"+ owner.mCityName + ")获取失败-发起城市信息的查询-当前页面" + owner.mCurPageName)
            owner.getPopDate(owner.mLat,owner.mLot)
        }
    }
}
