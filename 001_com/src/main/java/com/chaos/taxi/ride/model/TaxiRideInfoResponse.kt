/*
 * Holds one taxi ride's details (parties, payment, points, times, route, cancel and upgrade data)
 * as a Java-serializable data class. Only the status is interpreted here: the raw status number is
 * mapped to a TaxiRideStatus on each read, so it follows later changes to the mutable rideStatus.
 */
package com.chaos.taxi.ride.model

import com.chaos.module_common_business.model.PointInfoBean
import com.chaos.taxi.common.model.TaxiRideStatus
import com.chaos.taxi.order.model.PayOrderInfoBean

import java.io.Serializable

/**
 * Every property has a default, so an instance can be built with no arguments; reassign alone is
 * non-null and defaults to 0.
 */
data class TaxiRideInfoResponse(
    val rideId: Int? = null,
    val orderNo: String? = null,
    val rideType: Int? = null,
    var rideStatus: Int? = null,
    val passengerInfo: PassengerUserInfoBean? = null,
    val driverUserInfo: DriverUserInfoBean? = null,
    val payOrderInfo: PayOrderInfoBean? = null,
    val rideInfo: RideInfoBean? = null,
    val startPoint: PointInfoBean? = null,
    val endPoint1: PointInfoBean? = null,
    val endPoint2: PointInfoBean? = null,

    val carInfoDTO: CarInfoBean? = null,
    val bizInfoBaseDTO: BizBaseInfoBean? = null,

    val hasDriveDistance: Float? = null,
    val arriveStartTime: Long? = null,
    val arriveEndTime1: Long? = null,
    val arriveEndTime2: Long? = null,
    val merchantNo: String? = null,
    val upgradeInfo: RideUpgradeInfoBean? = null,
    var lastRideEndPoint: PointInfoBean? = null,
    val reassign: Int = 0,
    var rideCancelInfoDTO: CancelBean? = null,
    val waypoints: List<PointInfoBean>? = null,
    val route: RideRoute? = null,
    val isTipDisplay: Int? = null,
) : Serializable {
    /**
     * Computed on each access. A null rideStatus is looked up as NEW.value and gives NEW, and a
     * value getStatusFromValue does not recognise returns null and also falls back to NEW, so this
     * property is never null.
     */
    val taxiRideStatus: TaxiRideStatus
        get() = TaxiRideStatus.getStatusFromValue(rideStatus ?: TaxiRideStatus.NEW.value) ?: TaxiRideStatus.NEW
}
