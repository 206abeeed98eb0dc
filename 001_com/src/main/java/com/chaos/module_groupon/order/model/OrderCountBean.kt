/*
 * Serializable order counts by status, held as nullable strings rather than numbers.
 */
package com.chaos.module_groupon.order.model

import java.io.Serializable

data class OrderCountBean(
    var canceled: String?,
    var finished: String?,
    var toBeUser: String?
) : Serializable
