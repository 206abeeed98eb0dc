/*
 * Rating label with labelZh, labelEn and labelKm texts; selected starts false and enable starts
 * true.
 */
package com.chaos.taxi.ride.model

data class RateBean(
    val labelZh: String? = null,
    val labelEn: String? = null,
    val labelKm: String? = null,
    var selected: Boolean = false,
    var enable: Boolean = true
)
