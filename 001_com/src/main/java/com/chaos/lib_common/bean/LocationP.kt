/*
 * Same coordinate shape as Location, but the second field is named lon instead of lng.
 */
package com.chaos.lib_common.bean

import java.io.Serializable

class LocationP(var lat: String, var lon: String) : Serializable
