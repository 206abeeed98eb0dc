package com.chaos.superapp.home.model

/**
 *经纬度
 */
data class Location(
    var lat: String,
    var lon: String
)
