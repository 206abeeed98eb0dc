package com.chaos.module_shop.order.model

/**
 * 判断是否跨地区数据实体
 * @property deliveryValid Boolean
 * @property storeNo String
 * @property tipsInfo String
 * @property takeawayStore Boolean
 * @property regionTipsInfoDTO TipsInfoBean?
 */
data class RegionCheckResponse(
    var deliveryValid: Boolean = false,
    var storeNo: String = "",
    var tipsInfo : String = "",
    var takeawayStore: Boolean = false,
    var regionTipsInfoDTO: TipsInfoBean? = null
)
