/*
 * Carries a route query: an optional polyline key plus start and end coordinates.
 */
package com.chaos.taxi.common.model

data class RouteRequestBean(
    val polylineKey: String? = null,
    val fromLat: Double? = null,
    val fromLon: Double? = null,
    val toLat: Double? = null,
    val toLon: Double? = null,
)
