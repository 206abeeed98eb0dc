/*
 * Groups place results into two nullable lists, aoi and poi, each of PoiPointBean.
 */
package com.chaos.taxi.order.model

data class PoiResponseBean(
    val aoi: List<PoiPointBean>?,
    val poi: List<PoiPointBean>?
)
