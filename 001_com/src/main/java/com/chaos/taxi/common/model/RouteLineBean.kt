/*
 * Immutable route result with optional distance, duration and polyline points, each of which may
 * be null.
 */
package com.chaos.taxi.common.model

import com.google.android.gms.maps.model.LatLng

data class RouteLineBean(val distance: Long? = null, val duration: Long? = null, val polyline: List<LatLng>? = null)
