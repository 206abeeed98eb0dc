/*
 * Holds a ride's cancellation details, such as no-response compensation timing, coupon amount and
 * whether cancelling carries responsibility. Wait seconds, canCompensation and couponInfoList are
 * var, so they can change after construction.
 */
package com.chaos.taxi.ride.model

import com.chaos.taxi.order.model.TaxiCouponInfoBean

data class CancelBean(
    val noResponseCompensationSeconds: Int = 0,
    var noResponseCompensationWaitSeconds: Int = 0,
    val noResponseCompensationCouponAmount: Float? = null,
    val passengerCancelNoFaultMinutes: String? = null,
    val cancelOrderHasResponsibility: Boolean = false,
    val passengerCancelNoFaultTime: String? = null,
    val rideStatus: Int? = null,
    val currency: String? = null,
    var canCompensation: Boolean = false, // 是否可以领取优惠券
    var couponInfoList: List<TaxiCouponInfoBean>? = null, // 优惠券列表
)
