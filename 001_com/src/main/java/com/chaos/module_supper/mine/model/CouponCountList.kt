package com.chaos.module_supper.mine.model

/**
 * 我的优惠券数量列表
 **/
data class CouponCountList(
    var businessLine: String,
    var total: String,//优惠券数量
    var title: String
)
