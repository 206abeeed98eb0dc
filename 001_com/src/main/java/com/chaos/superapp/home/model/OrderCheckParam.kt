/*
 * Serializable holder of four string fields, each defaulting to an empty string.
 */
package com.chaos.superapp.home.model

import java.io.Serializable

data class OrderCheckParam(
        var count: String = "",
        var productId: String = "",
        var specId: String = "",
        var activityNo: String = "",
) : Serializable
