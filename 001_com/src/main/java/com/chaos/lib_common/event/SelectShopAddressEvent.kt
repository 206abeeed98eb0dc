package com.chaos.lib_common.event

import com.chaos.lib_common.bean.AddressShopBean

/**
 *@description:  发送事件，通知更新商铺地址
 */
data class SelectShopAddressEvent(
        var addressBean: AddressShopBean,
        var businessType: Int = 209,
        var activityType: String? = ""
)
