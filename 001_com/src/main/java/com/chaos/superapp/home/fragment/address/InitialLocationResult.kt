/*
 * Handles the first location result for the map picker by choosing a starting point and showing
 * it. The sources are tried in order: the fragment's own selected coordinates, a globally stored
 * selected address, and the global current position paired with the stored address text. If none
 * is available, it requests a fresh location and uses fixed fallback coordinates. Each branch pans
 * the map, drops a marker and sets mark, and any non-null fix then becomes the fragment's center.
 */
package com.chaos.superapp.home.fragment.address

import android.view.View
import androidx.lifecycle.Lifecycle
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_common_business.model.obj2Double
import com.chaos.module_common_business.util.LogUtils
import com.chaos.superapp.zcommon.util.extension.moveMap
import com.chaos.superapp.zcommon.util.getLocation
import com.hd.location.LocationInterface
import com.hd.location.entity.LocationBean

class InitialLocationResult(private val fragment: SelectInMapFragment) : LocationInterface.ILocationResult {
    override fun onSuccess(location: LocationBean?) {
        // Results that arrive while the lifecycle is below CREATED, such as after destruction, are
        // ignored.
        if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)){
            // Both strings must be non-empty, and each is converted with obj2Double for the city
            // lookup, the pan and the marker.
            if (!fragment.selectedLat.isNullOrEmpty() && !fragment.selectedLont.isNullOrEmpty()) {
                fragment.getCityFromLocation(
                    fragment.selectedLat.obj2Double(),
                    fragment.selectedLont.obj2Double()
                )
                fragment.mBinding?.apply {
                    locatinFail.visibility = View.GONE
                    locationDataLayout.visibility = View.VISIBLE
                    // This is raised before moveMap in the three known-point branches, while the
                    // fallback branch leaves it untouched.
                    fragment.skipMoveListener = true
                }
                fragment.moveMap(
                    fragment.mapView,
                    fragment.selectedLat.obj2Double(),
                    fragment.selectedLont.obj2Double()
                )
                fragment.addDelMarker(
                    fragment.selectedLat.obj2Double(),
                    fragment.selectedLont.obj2Double()
                )
                fragment.mark = Unit

            } else if (!GlobalVarUtils.selecttedAddress.isNullOrEmpty() && !GlobalVarUtils.selecttedAddressLat.isNullOrEmpty() && !GlobalVarUtils.selecttedAddressLont.isNullOrEmpty()) {
                fragment.getCityFromLocation(
                    GlobalVarUtils.selecttedAddressLat.obj2Double(),
                    GlobalVarUtils.selecttedAddressLont.obj2Double()
                )
                fragment.mBinding?.apply {
                    locatinFail.visibility = View.GONE
                    locationDataLayout.visibility = View.VISIBLE
                    locationData.text = GlobalVarUtils.selecttedAddress
                    fragment.skipMoveListener = true
                }
                fragment.moveMap(
                    fragment.mapView,
                    GlobalVarUtils.selecttedAddressLat.obj2Double(),
                    GlobalVarUtils.selecttedAddressLont.obj2Double()
                )
                fragment.addDelMarker(
                    GlobalVarUtils.selecttedAddressLat.obj2Double(),
                    GlobalVarUtils.selecttedAddressLont.obj2Double()
                )
                fragment.mark = Unit

            } else if (!GlobalVarUtils.currentLont.isNullOrEmpty() && !GlobalVarUtils.currentLat.isNullOrEmpty() && !GlobalVarUtils.selecttedAddress.isNullOrEmpty()){
                fragment.getCityFromLocation(
                    GlobalVarUtils.currentLat.obj2Double(),
                    GlobalVarUtils.currentLont.obj2Double()
                )
                fragment.mBinding?.apply {
                    locatinFail.visibility = View.GONE
                    locationDataLayout.visibility = View.VISIBLE
                    locationData.text = GlobalVarUtils.selecttedAddress
                    fragment.skipMoveListener = true
                }
                fragment.moveMap(
                    fragment.mapView,
                    GlobalVarUtils.currentLat.obj2Double(),
                    GlobalVarUtils.currentLont.obj2Double()
                )
                fragment.addDelMarker(
                    GlobalVarUtils.currentLat.obj2Double(),
                    GlobalVarUtils.currentLont.obj2Double()
                )
                fragment.mark = Unit

            } else{
                // Requests a fresh location through a separate callback, while the pan and marker
                // below use the fixed coordinates in every case.
                fragment.getLocation(true, true, SelectInMapFragmentLocationResultCallback(fragment))
                
                // Null and non-null fixes pan to the same coordinates, and only the non-null case
                // also records the fix as the center.
                if (location == null){
                    //虚幻坐标
                    fragment.moveMap(fragment.mapView, 11.568231, 104.909059)
                }else{
                    val lon = location.longitude
                    //虚幻坐标
                    fragment.moveMap(fragment.mapView, 11.568231, 104.909059)
                    fragment.centerLat = location.latitude
                    fragment.centerLont = location.longitude
                }
                fragment.addDelMarker(11.568231, 104.909059)
                fragment.mark = Unit
            }

            // This runs after every branch, so a non-null fix overwrites centerLat and centerLont
            // even when the map was panned elsewhere.
            location?.apply {
                fragment.centerLat = this.latitude
                fragment.centerLont = this.longitude
            }
        }
    }

    /**
     * Only the code is logged, and msg is dropped.
     */
    override fun onFail(code: Int, msg: String) {
        LogUtils.e(code.toString())
    }
}
