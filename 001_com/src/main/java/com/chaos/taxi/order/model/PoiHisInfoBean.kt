package com.chaos.taxi.order.model

import com.chaos.module_common_business.model.PointInfoBean
import java.io.Serializable

/**
 * 历史地点记录.
 */
data class PoiHisInfoBean(
        
    val pointInfo: PointInfoBean, var timeStamp: Int = 0, var city: String = ""
) : Serializable
