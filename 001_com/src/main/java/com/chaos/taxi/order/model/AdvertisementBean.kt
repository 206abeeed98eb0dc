/*
 * Holds one advertisement that can be shown as a banner item, and turns its numeric type into a
 * readable label.
 */
package com.chaos.taxi.order.model

import com.chaos.taxi.common.model.IBannerItem

data class AdvertisementBean(
    val advertisementImage: String? = null,
    val jumpLink: String? = null,
    val advertisementNo: String? = null,
    val linkId: Long? = null,
    var popUpTime: Long? = null,
    var type: Int? = null,  /*1-弹窗广告 2-悬浮广告 3-轮播广告*/
    var cityCode: String? = null,
    var title: String? = null
) : IBannerItem {
    /**
     * Types 1, 2 and 3 give the popup, floating and carousel labels, and any other number or a
     * null type gives "未知" (unknown).
     */
    val adType: String
        get() = type?.let {
            when (it) {
                1 -> "弹窗广告"
                2 -> "悬浮广告"
                3 -> "轮播广告"
                else -> "未知"
            }
        } ?: "未知"

    /**
     * Every advertisement reports banner view type 1, whatever its type field holds.
     */
    override fun bannerViewType(): Int = 1
}
