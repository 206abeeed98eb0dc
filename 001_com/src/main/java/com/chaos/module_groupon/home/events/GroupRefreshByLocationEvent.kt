/*
 * Serializable holder for latitude and longitude strings, plus a code that defaults to empty.
 */
package com.chaos.module_groupon.home.events

import java.io.Serializable

data class GroupRefreshByLocationEvent(
    var lat: String, // 纬度
    var lon: String, // 经度
    var code: String = ""
) : Serializable
