package com.chaos.module_common_business.model

/**
 * @Description : 优惠券请求入参
 */
data class CouponBusinessLineBean(
    var title: String? = "",
    var total: String? = "",
    var couponType: String? = "9",
    var couponState: String? = "11",
    var topFilter: String? = "10",
    var businessLine: String? = "",
    var sceneType: String? = "9",
    var orderBy: String?="10",
    var pageNum: Int = 1,
    var pageSize: Int = 10
)
