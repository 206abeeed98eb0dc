package com.chaos.superapp.home.model

/**
 * desc   : 下单提交赠品实体类
 */
data class FullGiftForSubmitBean(
    /** 活动id */
    var activityNo: String? = "",
    /** 赠品数量 */
    var quantity: String? = "",
    /** 商品Id */
    var commodityId: String? = "",
    /** 商品名称 */
    var commodityName: String? = "",
)
