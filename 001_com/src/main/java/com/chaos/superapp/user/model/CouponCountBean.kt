package com.chaos.superapp.user.model

/**
 * 我的优惠券
 */
data class CouponCountBean(
        var num:Int)
