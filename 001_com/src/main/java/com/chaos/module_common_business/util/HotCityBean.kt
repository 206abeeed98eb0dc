/*
 * Holds a city's code, name and centre point, with every field a string defaulting to empty.
 */
package com.chaos.module_common_business.util

data class HotCityBean(
    var centerPointLat: String = "",
    var centerPointLon: String = "",
    var cityCode: String = "",
    val name: String = ""
)
