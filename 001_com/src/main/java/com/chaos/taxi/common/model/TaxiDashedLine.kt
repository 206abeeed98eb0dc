/*
 * Groups a line id with optional drawing handles: a Mapbox GeoJSON source and line layer, or a
 * Google Maps polyline.
 */
package com.chaos.taxi.common.model

import com.google.android.gms.maps.model.Polyline
import com.mapbox.mapboxsdk.style.layers.LineLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource

data class TaxiDashedLine(
    val id: String,
    val source: GeoJsonSource? = null,
    val layer: LineLayer? = null,
    val line: Polyline? = null
)
