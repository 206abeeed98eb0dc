package com.chaos.taxi.ride.model

import com.chaos.taxi.common.model.RouteResultBean
import java.io.Serializable

/**
 * 订单信息下的route实体类
 */
data class RideRoute(
    var distance: Long? = null,
    var duration: Long? = null,
    var segments: List<RouteResultBean>? = null
) : Serializable
