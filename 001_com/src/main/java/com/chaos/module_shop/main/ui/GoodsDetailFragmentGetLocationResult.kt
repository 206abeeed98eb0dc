/*
 * Fills in the store distance on the goods detail list once a device location arrives. The store
 * coordinates come from the adapter item at index 1, and that same item is refreshed after its
 * distance text is set; any exception leaves the distance as it was.
 */
package com.chaos.module_shop.main.ui

import com.chaos.module_common_business.model.obj2Double
import com.chaos.module_shop.common.utils.FuncUtils
import com.hd.location.LocationResolver
import com.hd.location.entity.LocationBean

import java.util.Locale

import kotlin.math.floor

class GoodsDetailFragmentGetLocationResult(private val fragment: GoodsDetailFragment) : LocationResolver.LocationResult() {
    override fun gotLocation(location: LocationBean?) {
        location?.let {
            try {
                val lat = it.latitude.toString()
                val lon = it.longitude.toString()
                val storeProductInfo = fragment.goodsDetailAdapter?.data?.get(1)?.storeProductInfo
                val sl = storeProductInfo?.latitude
                val sLon = storeProductInfo?.longitude
                if (sl != null && sLon != null) {
                    // Store longitude and latitude go first, then the device's; the result is
                    // treated as metres.
                    val res = FuncUtils.algorithm(sLon.obj2Double(), sl.obj2Double(), lon.obj2Double(), lat.obj2Double())
                    val ret = if (res < 100) {
                        "<100m"
                    } else {
                        // floor drops the fraction before formatting, so 2500 gives 2km and 900
                        // gives 0km, while anything below 100 was already shown as <100m.
                        String.format(Locale.US, "%.00f", floor(res / 1000)) + "km"
                    }
                    if (storeProductInfo != null && ret.isNotEmpty()) {
                        storeProductInfo.distance = ret
                        fragment.goodsDetailAdapter?.notifyItemChanged(1)
                    }
                }
            } catch (e: Exception) {

            }
        }
    }
}
