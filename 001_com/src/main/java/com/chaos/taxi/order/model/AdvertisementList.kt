package com.chaos.taxi.order.model

/**
 *  广告列表
 * @property popupADs List<AdvertisementBean?>?  弹窗广告
 * @property suspendADs List<AdvertisementBean?>?  悬浮广告
 * @property slideshowADs List<AdvertisementBean?>?  轮播广告
 */
data class AdvertisementList(
    val popupADs: List<AdvertisementBean?>? = null,
    val suspendADs: List<AdvertisementBean?>? = null,
    val slideshowADs: List<AdvertisementBean?>? = null
)
