/*
 * Records when the app goes to the background and, when a fragment becomes visible again, decides
 * whether to refresh. The top-level lastBackgroundAppTime is shared by all fragments: onInvisible
 * writes it and onVisibleWithRefresh reads it, so onInvisible must run first for the elapsed time
 * to mean anything. The moveMap overloads move a map only once the fragment is resumed and the map
 * is initialised, and otherwise retry every 500 ms.
 */
package com.chaos.superapp.zcommon.util.extension

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_common_business.util.LogUtils
import com.chaos.module_common_business.view.BaseCMSFragment
import com.chaos.superapp.home.fragment.HomeDeliveryFragment
import com.chaos.superapp.home.viewmodel.MainActivityViewModel
import com.fenmemex.map.BaseMapView

val TAG = "FragmentEx"
/**
 * Stays 0 until onInvisible records a time, so before then the elapsed time covers the whole epoch
 * and the first check almost always passes.
 */
var lastBackgroundAppTime = 0L

fun BaseFragment<*>.onInvisible(){
    val msg = "${javaClass.simpleName}(${javaClass.hashCode()}) onInvisible"
    val state = (mActivity as FragmentActivity).lifecycle.currentState
    LogUtils.d("$TAG $msg state:$state")
    // Only an activity that is exactly STARTED (visible but not resumed) counts; RESUMED or
    // CREATED states record nothing.
    if (Lifecycle.State.STARTED != state)
        return
    lastBackgroundAppTime = System.currentTimeMillis()
    LogUtils.d("$TAG $msg lastBackTime:$lastBackgroundAppTime")
}

fun BaseFragment<*>.onVisibleWithRefresh(callback:()->Unit){
    val msg = "${javaClass.simpleName}(${javaClass.hashCode()}) onVisible"
    val state = (mActivity as FragmentActivity).lifecycle.currentState
    LogUtils.d("$TAG $msg state:$state")
    if (Lifecycle.State.STARTED != state)
        return
    // Whole seconds since the last background time, e.g. 1,125,000 ms minus 1,000,000 ms gives
    // 125.
    val time = (System.currentTimeMillis() - lastBackgroundAppTime) / 1000
    LogUtils.d("$TAG $msg currentTimeM:${System.currentTimeMillis()} lastBackTime:$lastBackgroundAppTime time:$time")
    if (time > MainActivityViewModel.refreshInterval) {
        LogUtils.d("$TAG $msg RELEASE refresh")
        callback.invoke()
    }
    // The remote value is a string of minutes and is parsed with toInt below, so a non-numeric
    // value throws there.
    var interval = FirebaseHelper.getInstance().getValue("user_address_validity_time").asString
    var timeInterval = System.currentTimeMillis() - HomeDeliveryFragment.mSelectedAddressTimestamp
    if (HomeDeliveryFragment.mSelectedAddressTimestamp != 0L) {
        if (timeInterval > 0) {
            // Integer minutes, e.g. 7,200,000 ms gives 120.
            val timeMin = timeInterval / (1000 * 60);
            LogUtils.d("$TAG $msg RELEASE timeMin:$timeMin")
            if (timeMin >= interval.toInt()) {
                // The callback can run twice in one call if both this check and the
                // refresh-interval check pass.
                BaseCMSFragment.mNotCheckLocation = false
                HomeDeliveryFragment.mSelectedAddressTimestamp = 0L
                GlobalVarUtils.selecttedAddress = ""
                GlobalVarUtils.selecttedAddressShort = ""
                callback.invoke()
            }
        }
    }

}

fun BaseFragment<*>.moveMap(mapView: BaseMapView?,lat:Double,lon:Double) {
    // If the map is null, nothing is posted, so the retry chain stops.
    if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) && mapView!=null && mapView.isInit()) {
        // Exact bounds such as a latitude of 90 fail this check and are dropped without any retry.
        if (lat < 90 && lat > -90 && lon < 180 && lon > -180)
            mapView.moveMap(lat, lon, false)
    }else{
        mapView?.postDelayed(Runnable { moveMap(mapView, lat, lon) },500)
    }
}

fun BaseFragment<*>.moveMap(mapView: BaseMapView?,lat:Double,lon:Double,xPx:Float,yPx:Float) {
    if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) && mapView!=null && mapView.isInit()) {
        if (lat < 90 && lat > -90 && lon < 180 && lon > -180)
            mapView.moveMap(lat, lon, false,xPx, yPx)
    }else{
        mapView?.postDelayed(Runnable { moveMap(mapView, lat, lon,xPx,yPx) },500)
    }
}
