package com.chaos.taxi.ride.model

import com.chaos.module_common_business.model.PointInfoBean
import java.io.Serializable

/**
 * 订单流转信息实体类
 */
data class RideChangeBean(
    val price: Float? = null,
    val couponPrice: Float? = null,
    val rideStatus: Int? = null,
    val driverLocation: PointInfoBean? = null,
    val startPoint: PointInfoBean? = null,
    var endPoint: PointInfoBean? = null,
    val waypoints: List<PointInfoBean>? = null,
    val route: RideRoute? = null
) : Serializable
