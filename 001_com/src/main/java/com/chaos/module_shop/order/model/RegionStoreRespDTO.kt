package com.chaos.module_shop.order.model

/**
 * 判断是否跨地区数据实体
 * @property deliveryValid Boolean?
 * @property takeawayStore Boolean?
 * @property tipsInfo String?
 */
data class RegionStoreRespDTO(
    var deliveryValid: Boolean?,
    var takeawayStore: Boolean?,
    var regionTipsInfoDTO:TipsInfoBean?,
    var storeNo: String?,
    //提示信息
    var tipsInfo : String?
)
