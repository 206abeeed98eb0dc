package com.chaos.taxi.order.event

import com.chaos.module_common_business.model.PointInfoBean

/**
 * Description : 选择地址返回
 */
data class AddressSelectEvent(
    val addressIndex: Int,
    val addressInfo: PointInfoBean?,
    val endList: List<PointInfoBean>? = null
)
