/*
 * Serializable coordinate pair whose latitude and longitude are kept as strings rather than
 * numbers.
 */
package com.chaos.lib_common.bean

import java.io.Serializable

class Location(var lat: String, var lng: String) : Serializable
