/*
 * Handles the lookup result for an address the user picked, writing its coordinates into DoubleRef
 * holders shared with the caller and requesting the city for them. When the map is not yet
 * initialised it only stores the point in a fresh pointInfoBean and shows the address text.
 * Otherwise it also hides the search list, moves the map there and places a marker.
 */
package com.chaos.superapp.home.fragment.address

import android.view.View
import com.chaos.lib_common.bean.AddressBean
import com.chaos.module_common_business.model.obj2Double
import com.chaos.module_common_business.util.LocationUtils
import com.chaos.module_common_business.util.LogUtils
import com.chaos.superapp.zcommon.util.extension.moveMap
import com.fenmemex.map.PointInfoBean
import kotlin.jvm.internal.Ref

class SelectInMapFragmentAddressLocationCallback(
    private val fragment: SelectInMapFragment,
    private val addressBean: AddressBean,
    private var lat: Ref.DoubleRef,
    private var lnt: Ref.DoubleRef,
) : LocationUtils.LocationCallBack {
    override fun onSuc(bean: AddressBean) {
        // The place id comes from the picked addressBean given to the constructor, while the
        // coordinates come from the lookup's result bean.
        fragment.selectPlaceId = addressBean.place_id
        lat.element = bean.latitude.obj2Double()
        lnt.element = bean.longitude.obj2Double()
        fragment.getCityFromLocation(lat.element, lnt.element)
        // A null mapView makes this throw, since isInit is forced with !!.
        if (!fragment.mapView?.isInit!!) {
            fragment.pointInfoBean = PointInfoBean()
            fragment.pointInfoBean.latitude = lat.element
            fragment.pointInfoBean.longitude = lnt.element
            fragment.mBinding?.apply {
                locatinFail.visibility = View.GONE
                locationDataLayout.visibility = View.VISIBLE
                locationData.text = addressBean.address
            }
        } else {
            fragment.mBinding?.searchLayout?.visibility = View.GONE
            // 209: map style that shows the location result panel
            if (fragment.mStyle == 209) {
                fragment.mBinding?.locationResultLayout?.visibility = View.VISIBLE
            }
            fragment.mBinding?.apply {
                locatinFail.visibility = View.GONE
                locationDataLayout.visibility = View.VISIBLE
                locationData.text = addressBean.address
                // Set just before moveMap, the step in this branch that moves the map.
                fragment.skipMoveListener = true
                fragment.moveMap(mapView, lat.element, lnt.element)
                fragment.addDelMarker(lat.element, lnt.element)
                fragment.mark = Unit
            }
        }
    }

    override fun onFail(msg: String?) {
        // A failed lookup resets the page through clearStatus and only logs the message.
        fragment.clearStatus()
        LogUtils.e("sam:$msg")
    }
}
