/*
 * Copies a selected point's short and long address onto the held POI point, then calls setPoi on
 * the fragment with the captured target and response. The addresses are written before setPoi
 * runs, so any read of that point during setPoi sees the new names.
 */
package com.chaos.taxi.order.ui

import com.chaos.module_common_business.model.PointInfoBean
import com.chaos.taxi.order.model.PoiPointBean
import com.chaos.taxi.order.model.PoiResponseBean
import com.google.android.gms.maps.model.LatLng

class PoiSelectionAction(
    private val first: PoiPointBean,
    private val fragment: TaxiOrderFragment,
    private val target: LatLng,
    private val poiResponse: PoiResponseBean
): (PointInfoBean) -> Unit {
    override fun invoke(it: PointInfoBean) {
        first.displayName = it.shortAddress
        first.displayLongAddress = it.longAddress
        fragment.setPoi(target, poiResponse)
    }
}
