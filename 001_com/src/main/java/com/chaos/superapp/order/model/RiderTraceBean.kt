/*
 * Latitude and longitude default to zero, but deliverStatus has no default and must be passed.
 */
package com.chaos.superapp.order.model

data class RiderTraceBean(
    var lat:Double=0.0,
    var lon:Double=0.0,
    var deliverStatus:Int?,
)
