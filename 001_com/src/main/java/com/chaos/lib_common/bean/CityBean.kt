package com.chaos.lib_common.bean

/**
 * Coordinates are stored as strings, and every field defaults to empty.
 */
class CityBean(
    var province: String = "",
    var district: String = "",
    var latitude: String = "",
    var longitude: String = "",
    /** The city name of a reverse-geocoded point, with the point as numbers. */
    var cityName: String = "",
    var lat: Double = 0.0,
    var lon: Double = 0.0,
)
