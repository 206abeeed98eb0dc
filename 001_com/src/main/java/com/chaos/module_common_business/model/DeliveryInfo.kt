package com.chaos.module_common_business.model

/**
 * Every field is nullable with no default, so each must be passed explicitly; times stay unparsed
 * strings.
 */
data class DeliveryInfo(
    val ata: String?,//实际到达时间
    val deliverType: String?,//配送类型
    val deliveryStatus: Int?,//配送状态
    val dispatchTime: String?,//派单时间
    val eta: String?,//预计送达时间
    val rider: Rider?,
    val riderAcceptTime: String?,//骑手接单时间
    val riderAcceptTimeoutDate: String?,//骑手接单超时时间
    val riderArrivedStoreTime: String?,//骑手到店时间
    val riderPickUpTime: String?//骑手取餐时间
)
