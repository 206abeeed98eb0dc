package com.chaos.module_supper.mine.model

/**
 * 我的优惠券数量
 **/
data class CouponCountBean(
    var num: Int
)
