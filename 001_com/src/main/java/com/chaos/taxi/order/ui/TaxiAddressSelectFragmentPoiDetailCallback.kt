/*
 * When POI details arrive, copies their short and long address into the first POI's display
 * fields. It then applies the saved target position and response through setPoi.
 */
package com.chaos.taxi.order.ui

import com.chaos.module_common_business.model.PointInfoBean
import com.chaos.taxi.order.model.PoiPointBean
import com.chaos.taxi.order.model.PoiResponseBean
import com.google.android.gms.maps.model.LatLng

internal class TaxiAddressSelectFragmentPoiDetailCallback(
    private val first: PoiPointBean,
    private val fragment: TaxiAddressSelectFragment,
    private val target: LatLng,
    private val poiResponse: PoiResponseBean
) :
    (PointInfoBean) -> Unit {
    override fun invoke(it: PointInfoBean) {
        first.displayName = it.shortAddress
        first.displayLongAddress = it.longAddress
        // Called only after both display names are written, so setPoi sees the updated first
        // entry.
        fragment.setPoi(target, poiResponse)
    }

}
