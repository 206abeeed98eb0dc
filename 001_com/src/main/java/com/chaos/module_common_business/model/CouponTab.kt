package com.chaos.module_common_business.model

//优惠券Tab数据
data class CouponTab(
    var coupon: MutableList<CouponBusinessLineBean>?
)
