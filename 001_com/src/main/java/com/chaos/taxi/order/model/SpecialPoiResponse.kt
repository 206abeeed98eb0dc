package com.chaos.taxi.order.model

import com.google.android.gms.maps.model.LatLng

/**
 * 打车特殊区域
 */
data class SpecialPoiResponse(//特殊标签
    val tips: String? = null,//区域参数
    val specialArea: String?,//面具经纬度
    var decodeAreasList: List<LatLng>,//适用服务类型
    var services: List<Long>?
)
