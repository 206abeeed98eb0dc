package com.chaos.lib_common.bean

/**
 * Coordinates are stored as strings, and every field defaults to empty.
 */
class CityBean(
    var province: String = "",
    var district: String = "",
    var latitude: String = "",
    var longitude: String = "",
)
