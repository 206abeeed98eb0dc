/*
 * Holds a delivery area as a nullable list of mutable latitude/longitude points.
 */
package com.chaos.module_common_business.model

data class TransferPointScopeBean(var deliveryArea: List<LatLon>? = null) {
    data class LatLon(var lat: Double = 0.0, var lon: Double = 0.0)
}
